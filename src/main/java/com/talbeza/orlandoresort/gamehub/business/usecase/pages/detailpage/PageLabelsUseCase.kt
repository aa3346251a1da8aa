/*
 * Fetches the two localized headings for the game detail page, continue playing and more details,
 * from the content provider by their DetailPageStrings keys. Each call does fresh lookups; nothing
 * is cached here.
 */
package com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage

import com.talbeza.orlandoresort.gamehub.framework.constant.DetailPageStrings
import com.solranex.uprlocalization.LocalizedStrings

class PageLabelsUseCase(
    private val uprContentProvider: LocalizedStrings,
) {

    fun loadLabels(): PageLabels {
        return PageLabels(
            continuePlayingLabel = uprContentProvider.getString(DetailPageStrings.CONTINUE_PLAYING_HEADER.key),
            moreDetailsHeader = uprContentProvider.getString(DetailPageStrings.MORE_DETAILS_HEADER.key),
        )
    }
}

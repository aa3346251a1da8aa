package com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage

/**
 * The detail page's localized section titles.
 */
data class PageLabels(
    val continuePlayingLabel: String,
    val moreDetailsHeader: String
)

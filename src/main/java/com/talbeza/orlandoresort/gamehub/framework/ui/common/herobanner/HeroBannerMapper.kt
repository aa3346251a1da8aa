/*
 * Copies a hero banner's fields into its UI model, one field to one field.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.common.herobanner

import com.talbeza.orlandoresort.gamehub.business.data.herobanner.HeroBanner
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.HeroBannerUIModel

class HeroBannerMapper {
    fun map(model: HeroBanner): HeroBannerUIModel {
        // topRowTag fills headerLabelColor and subtitle fills ctaLabel, rather than fields with
        // matching names.
        return HeroBannerUIModel(
            backgroundImageUrl = model.backgroundUrl,
            headerLabel = model.headline,
            headerLabelColor = model.topRowTag,
            ctaLabel = model.subtitle
        )
    }
}

/*
 * Wraps a UprPoiCardDataConfig for a point-of-interest card and copies its values into properties
 * the layout can read. It also carries optional bubble and banner configs and an untyped extra
 * config. The orientation picks the vertical or the horizontal card layout. Equality is decided by
 * the wrapped config and the other constructor values, not by the copied properties.
 */
package com.solranex.globaldesign.baseobservable.swimlane

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.model.BannerConfig
import com.solranex.globaldesign.model.BubbleViewConfig
import com.solranex.globaldesign.model.UprPoiCardDataConfig

class PoiCardItemBaseObservable(
    private val uprPoiCardDataConfig: UprPoiCardDataConfig,
    val bubbleConfig: BubbleViewConfig?,
    val bannerConfig: BannerConfig?,
    private val orientation: Int,
    val additionalConfig: Any?
): IdentifiableBindingItem() {
    /**
     * This and every property below are read once, at construction, so they hold the config's
     * values as they were at that moment.
     */
    private val configId = uprPoiCardDataConfig.poiId
    val poiTypeId = uprPoiCardDataConfig.poiTypeId
    val poiId = uprPoiCardDataConfig.venueId
    val title = uprPoiCardDataConfig.poiHeaderName
    val displayName = uprPoiCardDataConfig.displayName
    val imageUrl = uprPoiCardDataConfig.imageUrl
    val description = uprPoiCardDataConfig.additionalInfo
    val rating = uprPoiCardDataConfig.placeHolder
    val ctaLabel = uprPoiCardDataConfig.favoritesOffContentDesc
    val ctaUrl = uprPoiCardDataConfig.favoritesOnContentDesc
    val isClickable = uprPoiCardDataConfig.favoriteChecked
    val isHighlighted = uprPoiCardDataConfig.showFavorite
    val caption = uprPoiCardDataConfig.locateContentDesc
    val isVisible = uprPoiCardDataConfig.locateVisibility
    val sortOrder = uprPoiCardDataConfig.favoriteIcon
    val isActionEnabled = uprPoiCardDataConfig.clickable

    /**
     * Only 1 selects the vertical layout. 0 and any other number fall back to horizontal, which is
     * the opposite default from the event card.
     */
    override fun getLayoutId(): Int = when(orientation) {
            1 -> LayoutIds.upr_poi_card_item_vertical
            else -> LayoutIds.upr_poi_card_item_horizontal
        }

    /**
     * Returns the config's poiId, held in configId. The public poiId property is a different
     * value, read from venueId.
     */
    override fun getId(): Long = configId

    /**
     * Compares the wrapped config itself, so the copied properties need no separate check. Two
     * items with equal configs but different orientations are still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiCardItemBaseObservable) return false

        if (uprPoiCardDataConfig != other.uprPoiCardDataConfig) return false
        if (bubbleConfig != other.bubbleConfig) return false
        if (bannerConfig != other.bannerConfig) return false
        if (orientation != other.orientation) return false
        if (additionalConfig != other.additionalConfig) return false

        return true
    }

    /**
     * Hashes the same five values as equals, with each null counting as 0.
     */
    override fun hashCode(): Int {
        var result = uprPoiCardDataConfig.hashCode()
        result = 31 * result + (bubbleConfig?.hashCode() ?: 0)
        result = 31 * result + (bannerConfig?.hashCode() ?: 0)
        result = 31 * result + orientation
        result = 31 * result + (additionalConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the whole wrapped config rather than the copied properties.
     */
    override fun toString(): String {
        return "UPRPoiCardItemBaseObservable(uprPoiCardDataConfig=$uprPoiCardDataConfig, bubbleConfig=$bubbleConfig, bannerConfig=$bannerConfig, orientation=$orientation, additionalConfig=$additionalConfig)"
    }

}

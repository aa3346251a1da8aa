/*
 * Describes one point-of-interest card: ids, texts, image URL with placeholder drawable, favourite
 * and locate controls with their content descriptions. favoriteChecked is the only var, so
 * toggling it changes equals and hashCode.
 */
package com.solranex.globaldesign.model

import androidx.annotation.DrawableRes

data class UprPoiCardDataConfig(
    val poiId: Long,
    val poiTypeId: Int,
    val venueId: Long,
    val poiHeaderName: String,
    val displayName: String,
    val imageUrl: String?,
    val additionalInfo: String,
    @DrawableRes val placeHolder: Int,
    var favoriteChecked: Boolean,
    val showFavorite: Boolean,
    val favoritesOffContentDesc: String,
    val favoritesOnContentDesc: String,
    val locateContentDesc: String,
    @DrawableRes val favoriteIcon: Int,
    val locateVisibility: Boolean,
    val clickable: Boolean
)

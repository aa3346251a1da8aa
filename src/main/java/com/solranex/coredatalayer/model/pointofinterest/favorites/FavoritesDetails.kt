/*
 * Holds an optional point id, a favorite flag and a changeable display name.
 */
package com.solranex.coredatalayer.model.pointofinterest.favorites

data class FavoritesDetails(
    val poiId: Long? = null,
    val isFavorite: Boolean? = null,
    var poiDisplayName: String? = null,

)

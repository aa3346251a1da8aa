/*
 * Holds summary fields for a point of interest; every property has a default, with poiTypeId at
 * -1.
 */
package com.solranex.coredatalayer.model.pointofinterest.details

data class DetailData(
    val id: Long? = null,
    val displayName: String? = null,
    val poiTypeId: Int = -1,
    val isRoutable: Boolean? = null,
    val siteUrl: String? = null,
    val socialSharingText: String? = null
)

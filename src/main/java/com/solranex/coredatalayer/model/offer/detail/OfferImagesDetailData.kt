/*
 * Groups an offer's venue name, descriptions and image URLs, all nullable and defaulting to null.
 */
package com.solranex.coredatalayer.model.offer.detail

data class OfferImagesDetailData(
    var id: Long? = null,
    var venueDisplayName: String? = null,
    var longDescription: String? = null,
    var shortDescription: String? = null,
    var displayName: String? = null,
    var detailImageUrls: List<String>? = null
)

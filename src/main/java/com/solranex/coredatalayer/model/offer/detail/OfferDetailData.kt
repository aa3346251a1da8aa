/*
 * Holds an offer's detail fields; every property is nullable, mutable and defaults to null.
 */
package com.solranex.coredatalayer.model.offer.detail

data class OfferDetailData(
    var id: Long? = null,
    var displayName: String? = null,
    var requiresCouponCode: Boolean? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var offerSeriesDisplayName: String? = null
)

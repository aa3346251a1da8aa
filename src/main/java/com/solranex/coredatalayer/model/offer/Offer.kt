/*
 * Models one offer read from JSON by Gson, with @SerializedName tying each JSON key to a Kotlin
 * property, and every property defaulted so an Offer can be built from any subset of fields.
 * equals, hashCode and toString are written out by hand over the same 28 properties, in
 * declaration order, giving value semantics like a data class. Any property added to the
 * constructor has to be added to all three, or two offers differing only in that property will
 * compare equal. A nested enum pairs offer categories with their text values.
 */
package com.solranex.coredatalayer.model.offer

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.common.ExternalIds
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest

class Offer(
        @SerializedName("Id")
        var offerId: Long? = null,
        @SerializedName("MblDisplayName")
        var displayName: String? = null,
        @SerializedName("MblLongDescription")
        var longDescription: String? = null,
        @SerializedName("MblShortDescription")
        var shortDescription: String? = null,
        @SerializedName("EndDate")
        var endDate: String? = null,
        @SerializedName("EndDateUnix")
        var endDateUnix: Long? = null,
        @SerializedName("RequiresCouponCode")
        var requiresCouponCode: Boolean? = null,
        @SerializedName("TermsAndConditions")
        var termsAndConditions: String? = null,
        @SerializedName("Exclusions")
        var exclusions: String? = null,
        @SerializedName("OfferType")
        var offerType: String? = null,
        @SerializedName("AssociatedPointsOfInterest")
        val associatedPointsOfInterest: List<PointOfInterest>? = null,
        var poiIds: List<Long>? = null,
        @SerializedName("Longitude")
        var longitude: Double? = null,
        @SerializedName("Latitude")
        var latitude: Double? = null,
        @SerializedName("VenueId")
        var venueId: Long? = null,
        @SerializedName("LocationHours")
        var locationHours: String? = null,
        @SerializedName("LocationDays")
        var locationDays: String? = null,
        @SerializedName("DetailImages")
        var detailImageUrls: List<String>? = null,
        @SerializedName("ThumbnailImage")
        var thumbnailImageUrl: String? = null,
        @SerializedName("CouponCodeUrl")
        var couponCodeUrl: String? = null,
        @SerializedName("OfferAdditionalDetails")
        var offerAdditionalDetails: String? = null,
        @SerializedName("ShowOfferDetailPage")
        var showOfferDetailPage: Boolean? = null,
        @SerializedName("ExternalLinkURL")
        var externalLinkUrl: String? = null,
        @SerializedName("ExternalLinkTEXT")
        var externalLinkText: String? = null,
        @SerializedName("Url")
        var urlEndpoint: String? = null,
        var offerSeriesId: Long? = null,
        @SerializedName("ExternalIds")
        var externalIds: ExternalIds? = null,
        var vendor: String = ""
)  {

    // Returns true only when every property matches, checked one at a time with early exit on the
    // first mismatch. Because nearly all properties are var, an Offer stored in a hash-based set
    // or map must not be changed while it is stored, since both equality and hash shift with it.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offer) return false
        if (offerId != other.offerId) return false
        if (displayName != other.displayName) return false
        if (longDescription != other.longDescription) return false
        if (shortDescription != other.shortDescription) return false
        if (endDate != other.endDate) return false
        if (endDateUnix != other.endDateUnix) return false
        if (requiresCouponCode != other.requiresCouponCode) return false
        if (termsAndConditions != other.termsAndConditions) return false
        if (exclusions != other.exclusions) return false
        if (offerType != other.offerType) return false
        // List equality is element by element in order, so it relies on PointOfInterest's own
        // equals. A null list and an empty list are not equal.
        if (associatedPointsOfInterest != other.associatedPointsOfInterest) return false
        if (poiIds != other.poiIds) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        if (venueId != other.venueId) return false
        if (locationHours != other.locationHours) return false
        if (locationDays != other.locationDays) return false
        if (detailImageUrls != other.detailImageUrls) return false
        if (thumbnailImageUrl != other.thumbnailImageUrl) return false
        if (couponCodeUrl != other.couponCodeUrl) return false
        if (offerAdditionalDetails != other.offerAdditionalDetails) return false
        if (showOfferDetailPage != other.showOfferDetailPage) return false
        if (externalLinkUrl != other.externalLinkUrl) return false
        if (externalLinkText != other.externalLinkText) return false
        if (urlEndpoint != other.urlEndpoint) return false
        if (offerSeriesId != other.offerSeriesId) return false
        if (externalIds != other.externalIds) return false
        // vendor is compared without a null check because its type is non-nullable.
        if (vendor != other.vendor) return false

        return true
    }

    // Folds each property's hash into an Int with the usual multiply-by-31 step in the same order
    // as equals, using 0 for null, so equal offers always hash alike. For example, offerId 1 gives
    // a start of 1, and a null displayName then gives 31 * 1 + 0 = 31. Overflow simply wraps,
    // which is harmless for a hash.
    override fun hashCode(): Int {
        var result = offerId?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (longDescription?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (endDateUnix?.hashCode() ?: 0)
        result = 31 * result + (requiresCouponCode?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditions?.hashCode() ?: 0)
        result = 31 * result + (exclusions?.hashCode() ?: 0)
        result = 31 * result + (offerType?.hashCode() ?: 0)
        result = 31 * result + (associatedPointsOfInterest?.hashCode() ?: 0)
        result = 31 * result + (poiIds?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (venueId?.hashCode() ?: 0)
        result = 31 * result + (locationHours?.hashCode() ?: 0)
        result = 31 * result + (locationDays?.hashCode() ?: 0)
        result = 31 * result + (detailImageUrls?.hashCode() ?: 0)
        result = 31 * result + (thumbnailImageUrl?.hashCode() ?: 0)
        result = 31 * result + (couponCodeUrl?.hashCode() ?: 0)
        result = 31 * result + (offerAdditionalDetails?.hashCode() ?: 0)
        result = 31 * result + (showOfferDetailPage?.hashCode() ?: 0)
        result = 31 * result + (externalLinkUrl?.hashCode() ?: 0)
        result = 31 * result + (externalLinkText?.hashCode() ?: 0)
        result = 31 * result + (urlEndpoint?.hashCode() ?: 0)
        result = 31 * result + (offerSeriesId?.hashCode() ?: 0)
        result = 31 * result + (externalIds?.hashCode() ?: 0)
        // No null fallback here, matching vendor's non-nullable type; an empty vendor contributes
        // 0.
        result = 31 * result + vendor.hashCode()
        return result
    }

    // Builds a one-line dump of all 28 properties in declaration order, with nested lists printed
    // through their elements' toString. Two labels differ from the property names: offerId prints
    // as "id" and externalLinkUrl as "externalLinkURL".
    override fun toString(): String {
        return "Offer(" +
                "id=$offerId, " +
                "displayName=$displayName, " +
                "longDescription=$longDescription, " +
                "shortDescription=$shortDescription, " +
                "endDate=$endDate, " +
                "endDateUnix=$endDateUnix, " +
                "requiresCouponCode=$requiresCouponCode, " +
                "termsAndConditions=$termsAndConditions, " +
                "exclusions=$exclusions, " +
                "offerType=$offerType, " +
                "associatedPointsOfInterest=$associatedPointsOfInterest, " +
                "poiIds=$poiIds, " +
                "longitude=$longitude, " +
                "latitude=$latitude, " +
                "venueId=$venueId, " +
                "locationHours=$locationHours, " +
                "locationDays=$locationDays, " +
                "detailImageUrls=$detailImageUrls, " +
                "thumbnailImageUrl=$thumbnailImageUrl, " +
                "couponCodeUrl=$couponCodeUrl, " +
                "offerAdditionalDetails=$offerAdditionalDetails, " +
                "showOfferDetailPage=$showOfferDetailPage, " +
                "externalLinkURL=$externalLinkUrl, " +
                "externalLinkText=$externalLinkText, " +
                "urlEndpoint=$urlEndpoint, " +
                "offerSeriesId=$offerSeriesId, " +
                "externalIds=$externalIds, " +
                "vendor=$vendor)"
    }

    // Each constant carries its text in value, which differs from the constant name
    // (FOOD_AND_BEVERAGE holds "FoodAndBeverage"). A lookup by that text must therefore match on
    // value, because valueOf works only on the constant name.
    enum class OfferCategory(val value: String) {
        FOOD_AND_BEVERAGE("FoodAndBeverage"),
        MERCHANDISE("Merchandise"),
        LOUNGE("Lounge"),
        OTHER("Other"),
    }
}

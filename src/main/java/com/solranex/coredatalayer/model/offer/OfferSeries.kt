/*
 * Models an offer series read from JSON by Gson, grouping a list of Offer objects with shared
 * descriptive text, location, images, links and an apply button. equals, hashCode and toString are
 * written out by hand over the same 15 properties in declaration order. Comparing two series
 * therefore also compares their nested offers through Offer's own equals and hashCode. Any new
 * property must be added to all three methods to keep them consistent.
 */
package com.solranex.coredatalayer.model.offer

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.common.ExternalIds

class OfferSeries(
        @SerializedName("Id")
        val offerSeriesId: Long? = null,
        @SerializedName("MblDisplayName")
        val displayName: String? = null,
        @SerializedName("MblLongDescription")
        val longDescription: String? = null,
        @SerializedName("MblShortDescription")
        val shortDescription: String? = null,
        var vendor: String = "",
        @SerializedName("Longitude")
        val longitude: Double? = null,
        @SerializedName("Latitude")
        val latitude: Double? = null,
        @SerializedName("Offers")
        val offers: List<Offer>? = null,
        @SerializedName("DetailImages")
        val detailImageUrls: List<String>? = null,
        @SerializedName("ExternalLinkURL")
        val externalLinkUrl: String? = null,
        @SerializedName("ExternalLinkTEXT")
        val externalLinkText: String? = null,
        @SerializedName("Url")
        val urlEndpoint: String? = null,
        @SerializedName("ExternalIds")
        val externalIds: ExternalIds? = null,
        @SerializedName("ApplyButtonUrl")
        val applyButtonUrl: String? = null,
        @SerializedName("ApplyButtonText")
        val applyButtonText: String? = null
)  {

    /**
     * Returns true only when all 15 properties match, stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferSeries) return false
        if (offerSeriesId != other.offerSeriesId) return false
        if (displayName != other.displayName) return false
        if (longDescription != other.longDescription) return false
        if (shortDescription != other.shortDescription) return false
        if (vendor != other.vendor) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        // Compares the nested offers element by element in order using Offer.equals. A null list
        // and an empty list are not equal.
        if (offers != other.offers) return false
        if (detailImageUrls != other.detailImageUrls) return false
        if (externalLinkUrl != other.externalLinkUrl) return false
        if (externalLinkText != other.externalLinkText) return false
        if (urlEndpoint != other.urlEndpoint) return false
        if (externalIds != other.externalIds) return false
        if (applyButtonUrl != other.applyButtonUrl) return false
        if (applyButtonText != other.applyButtonText) return false

        return true
    }

    /**
     * Uses the same multiply-by-31 fold and order as equals, with 0 for null. vendor is hashed
     * directly since it cannot be null, and offers contributes the list hash built from each
     * Offer's hashCode.
     */
    override fun hashCode(): Int {
        var result = offerSeriesId?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (longDescription?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + vendor.hashCode()
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (offers?.hashCode() ?: 0)
        result = 31 * result + (detailImageUrls?.hashCode() ?: 0)
        result = 31 * result + (externalLinkUrl?.hashCode() ?: 0)
        result = 31 * result + (externalLinkText?.hashCode() ?: 0)
        result = 31 * result + (urlEndpoint?.hashCode() ?: 0)
        result = 31 * result + (externalIds?.hashCode() ?: 0)
        result = 31 * result + (applyButtonUrl?.hashCode() ?: 0)
        result = 31 * result + (applyButtonText?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in declaration order, with offers expanded through Offer.toString.
     * offerSeriesId prints as "id" and externalLinkUrl as "externalLinkURL".
     */
    override fun toString(): String {
        return "OfferSeries(" +
                "id=$offerSeriesId, " +
                "displayName=$displayName, " +
                "longDescription=$longDescription, " +
                "shortDescription=$shortDescription, " +
                "vendor=$vendor, " +
                "longitude=$longitude, " +
                "latitude=$latitude, " +
                "offers=$offers, " +
                "detailImageUrls=$detailImageUrls, " +
                "externalLinkURL=$externalLinkUrl, " +
                "externalLinkText=$externalLinkText, " +
                "urlEndpoint=$urlEndpoint, " +
                "externalIds=$externalIds, " +
                "applyButtonUrl=$applyButtonUrl, " +
                "applyButtonText=$applyButtonText)"
    }
}

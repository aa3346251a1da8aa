/*
 * Holds one search result for a point of interest along with the venue and land it sits in, with
 * every field nullable and mutable. Equality and hashing cover all seven fields, so two results
 * with the same contents count as one in sets and maps.
 */
package com.solranex.coredatalayer.model.pointofinterest.searchquery

/**
 * Every field defaults to null, so a no-argument instance is valid. Equality reads the current
 * values, so a result must not be changed while it is a key in a hash-based collection.
 */
class SearchPoiData(
        var searchId: Long? = null,
        var poiTypeId: Int? = null,
        var poiDisplayName: String? = null,
        var thumbnailImageUrl: String? = null,
        var venueId: Long? = null,
        var venueName: String? = null,
        var venueLandName: String? = null
) {

        override fun toString(): String {
                // searchId is printed under the label id.
                return "SearchPoiData(id=$searchId, poiTypeId=$poiTypeId, poiDisplayName=$poiDisplayName, " +
                        "thumbnailImageUrl=$thumbnailImageUrl, venueId=$venueId, venueName=$venueName, " +
                        "venueLandName=$venueLandName)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SearchPoiData) return false
                if (searchId != other.searchId) return false
                if (poiTypeId != other.poiTypeId) return false
                if (poiDisplayName != other.poiDisplayName) return false
                if (thumbnailImageUrl != other.thumbnailImageUrl) return false
                if (venueId != other.venueId) return false
                if (venueName != other.venueName) return false
                if (venueLandName != other.venueLandName) return false
                return true
        }

        override fun hashCode(): Int {
                // Each field is folded in with the 31-multiplier pattern, and a null field adds 0.
                // An instance with every field null therefore hashes to 0.
                var result = searchId?.hashCode() ?: 0
                result = 31 * result + (poiTypeId?.hashCode() ?: 0)
                result = 31 * result + (poiDisplayName?.hashCode() ?: 0)
                result = 31 * result + (thumbnailImageUrl?.hashCode() ?: 0)
                result = 31 * result + (venueId?.hashCode() ?: 0)
                result = 31 * result + (venueName?.hashCode() ?: 0)
                result = 31 * result + (venueLandName?.hashCode() ?: 0)
                return result
        }

}

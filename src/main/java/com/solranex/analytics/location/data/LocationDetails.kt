package com.solranex.analytics.location.data

class LocationDetails(
    private val locationEnabled: Boolean?,
    private val contentSub: String?,
    var errorDesc: String?,
    var geoLocationState: String?,
    var identifiers: IntArray?
) {
    /**
     * All five fields must match. Two nulls in the same field count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationDetails) return false
        if (locationEnabled != other.locationEnabled) return false
        if (contentSub != other.contentSub) return false
        if (errorDesc != other.errorDesc) return false
        if (geoLocationState != other.geoLocationState) return false
        if (!identifiers.contentEquals(other.identifiers)) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0. identifiers is hashed by its elements, not its identity.
        var result = locationEnabled?.hashCode() ?: 0
        result = 31 * result + (contentSub?.hashCode() ?: 0)
        result = 31 * result + (errorDesc?.hashCode() ?: 0)
        result = 31 * result + (geoLocationState?.hashCode() ?: 0)
        result = 31 * result + (identifiers?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints array elements, e.g. identifiers=[1, 2], or "null" when absent.
        return "LocationDetails(locationEnabled=$locationEnabled, contentSub=$contentSub, errorDesc=$errorDesc, geoLocationState=$geoLocationState, identifiers=${identifiers.contentToString()})"
    }
}

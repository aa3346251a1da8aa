/*
 * Carries a show's display name, its point-of-interest type and four string lists of start and end
 * times. Equality and hashing are structural over all six fields.
 */
package com.solranex.coredatalayer.model.pointofinterest.showtimes

/**
 * poiTypeId defaults to -1 rather than null, so it always takes part in comparisons and the hash
 * as a plain number.
 */
class ShowData(var displayName: String? = null,
               var poiTypeId: Int = -1,
               var startTimes: List<String>? = null,
               var startDateTimes: List<String>? = null,
               var endTimes: List<String>? = null,
               var endDateTimes: List<String>? = null) {

    override fun toString(): String {
        return "ShowData(displayName=$displayName, poiTypeId=$poiTypeId, startTimes=$startTimes, " +
                "startDateTimes=$startDateTimes, endTimes=$endTimes, endDateTimes=$endDateTimes)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowData) return false
        if (displayName != other.displayName) return false
        if (poiTypeId != other.poiTypeId) return false
        // Lists compare element by element in order, so the same times in a different order make
        // two shows unequal.
        if (startTimes != other.startTimes) return false
        if (startDateTimes != other.startDateTimes) return false
        if (endTimes != other.endTimes) return false
        return endDateTimes == other.endDateTimes
    }

    override fun hashCode(): Int {
        var result = displayName?.hashCode() ?: 0
        // poiTypeId is added as its raw Int. With every default, the hash runs 0, -1, -31, -961,
        // -29791 and ends at -923521.
        result = 31 * result + poiTypeId
        result = 31 * result + (startTimes?.hashCode() ?: 0)
        result = 31 * result + (startDateTimes?.hashCode() ?: 0)
        result = 31 * result + (endTimes?.hashCode() ?: 0)
        result = 31 * result + (endDateTimes?.hashCode() ?: 0)
        return result
    }
}

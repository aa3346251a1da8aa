/*
 * Holds one venue's blockout status as filled in by Gson from the JSON keys named in the
 * annotations. Every setter is private or absent, so other code can only read these values.
 * Equality, hashing and text output cover all five fields, including the two private calendar ids.
 * The three lateinit strings and the two calendar ids must be set before equals, hashCode or
 * toString runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.solranex.coredatalayer.model.blockout

import com.google.gson.annotations.SerializedName

/**
 * Represents the blockout status for a specific venue.
 *
 * @property venueId ID of the venue associated with this blockout status.
 * @property passStatusName Pass status name.
 * @property passStatusColorCode Color code used for UI representation of the pass status.
 */
class VenueStatus {
    /**
     * No code in this class assigns these properties, so outside deserialization they are
     * read-only.
     */
    @SerializedName("VenueId")
    var venueId: Long = 0L
        private set

    @SerializedName("PassStatusName")
    lateinit var passStatusName: String
        private set

    @SerializedName("PassStatusColorCode")
    lateinit var passStatusColorCode: String
        private set

    /**
     * This id stays private but still counts in equals, so two statuses for the same venue with
     * different calendar ids are unequal.
     */
    @SerializedName("BlockoutCalendarId")
    private lateinit var blockoutCalendarId: String

    @SerializedName("BlockoutCalendarOverrideId")
    private lateinit var blockoutCalendarOverrideId: String

    /**
     * Compares the venue id first, then each string in turn, and returns false at the first field
     * that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VenueStatus) return false
        if (venueId != other.venueId) return false
        if (passStatusName != other.passStatusName) return false
        if (passStatusColorCode != other.passStatusColorCode) return false
        if (blockoutCalendarId != other.blockoutCalendarId) return false
        if (blockoutCalendarOverrideId != other.blockoutCalendarOverrideId) return false
        return true
    }

    /**
     * Combines the same five fields that equals checks with the 31 multiplier, so equal instances
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = venueId.hashCode()
        result = 31 * result + passStatusName.hashCode()
        result = 31 * result + passStatusColorCode.hashCode()
        result = 31 * result + blockoutCalendarId.hashCode()
        result = 31 * result + blockoutCalendarOverrideId.hashCode()
        return result
    }

    override fun toString(): String =
        "VenueStatus(venueId=$venueId, passStatusName=$passStatusName, passStatusColorCode=$passStatusColorCode" +
            ", blockoutCalendarId=$blockoutCalendarId, blockoutCalendarOverrideId=$blockoutCalendarOverrideId)"
}

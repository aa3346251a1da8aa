/*
 * Turns one day of network venue hours into an object with a parsed date and Date times, and
 * carries it as a Parcelable. fromNetworkHours is the entry point from network data, while
 * VenueHoursCreator and writeToParcel share one field order. equals and hashCode use all seven
 * fields.
 */
package com.solranex.coredatalayer.model.venue

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Opening hours of a venue for one date.
 *
 * earlyEntryTime, openTime, and closeTime are represented in this class as Date objects (not strings).
 */
class VenueHours(
    val venueId: Long,
    val dateString: String,
    val dateInMillis: Long,
    val openTime: Date?,
    val closeTime: Date?,
    val earlyEntryTime: Date?,
    val venueStatus: String?
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<VenueHours> = VenueHoursCreator()

        /**
         * Returns null when the date is missing or cannot be parsed as yyyy-MM-dd. Otherwise
         * dateInMillis is midnight of that day in the default time zone, and the three times go
         * through toDate.
         */
        fun fromNetworkHours(venueId: Long, networkVenueHours: NetworkVenueHours): VenueHours? {
            val formatWithDashes = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val dateStringForFormatting = networkVenueHours.date ?: return null
            var date: Date? = null
            // A parse failure is swallowed and leaves date null, which becomes a null result
            // below.
            try {
                date = formatWithDashes.parse(networkVenueHours.date!!)
            } catch (e: Exception) { }

            return if (date != null) {
                VenueHours(
                    venueId,
                    dateStringForFormatting,
                    date.time,
                    this.toDate(networkVenueHours.openTimeUnix),
                    this.toDate(networkVenueHours.closeTimeUnix),
                    this.toDate(networkVenueHours.earlyEntryUnix),
                    networkVenueHours.venueStatus
                )
            } else {
                null
            }

        }

        // Converts unix seconds to a Date; missing or non-positive values give null
        private fun toDate(milliseconds: Long?): Date? {
            // For example, 3600 becomes Date(3600000), one hour after the epoch.
            return if (milliseconds != null && milliseconds > 0)
                Date(milliseconds * 1000)
            else
                null
        }
    }
    /**
     * Reads the fields in writeToParcel's order; dateString is asserted non-null to match its
     * non-null property.
     */
    class VenueHoursCreator : Parcelable.Creator<VenueHours> {
        override fun createFromParcel(parcel: Parcel): VenueHours {
            return VenueHours(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VenueHours?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Dates compare by their millisecond value through Date.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VenueHours) return false
        if (venueId != other.venueId) return false
        if (dateString != other.dateString) return false
        if (dateInMillis != other.dateInMillis) return false
        if (openTime != other.openTime) return false
        if (closeTime != other.closeTime) return false
        if (earlyEntryTime != other.earlyEntryTime) return false
        if (venueStatus != other.venueStatus) return false

        return true
    }

    /**
     * The nullable times and status add 0 when null, while the three non-null fields always
     * contribute.
     */
    override fun hashCode(): Int {
        var result = venueId.hashCode()
        result = 31 * result + dateString.hashCode()
        result = 31 * result + dateInMillis.hashCode()
        result = 31 * result + (openTime?.hashCode() ?: 0)
        result = 31 * result + (closeTime?.hashCode() ?: 0)
        result = 31 * result + (earlyEntryTime?.hashCode() ?: 0)
        result = 31 * result + (venueStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VenueHours(venueId=" + venueId +
                ", dateString=" + dateString +
                ", dateInMillis=" + dateInMillis +
                ", openTime=" + openTime +
                ", closeTime=" + closeTime +
                ", earlyEntryTime=" + earlyEntryTime +
                ", venueStatus=" + venueStatus +
                ')'.toString()
    }

    /**
     * writeSerializable accepts null, so absent times round-trip as null without separate presence
     * flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(venueId)
        out.writeString(dateString)
        out.writeLong(dateInMillis)
        out.writeSerializable(openTime)
        out.writeSerializable(closeTime)
        out.writeSerializable(earlyEntryTime)
        out.writeString(venueStatus)

    }

}

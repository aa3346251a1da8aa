/*
 * Holds one dated occurrence of an event series. Gson fills it from JSON through the
 * @SerializedName keys, and Android components pass it between each other as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and each
 * nullable Long is preceded by an int presence flag. StartDateUnixComparator sorts instances by
 * their startDateUnix epoch value.
 */
package com.solranex.coredatalayer.model.eventseries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.network.response.GsonObject

import java.util.Comparator

data class EventSeriesDate(
    val eventSeriesDateID: Long = 0,
    @SerializedName("StartDate") val startDate: String? = null,
    @SerializedName("EndDate") val endDate: String? = null,
    var eventSeriesId: Long? = null,
    @SerializedName("EndDateUnix") val endDateUnix: Long? = null,
    val flags: Int = 0,
    @SerializedName("StartDateUnix") var startDateUnix: Long? = null
) : GsonObject(), Parcelable {
    /**
     * Reads the fields back in writeToParcel's order. For each nullable Long, an int 0 means null
     * and any other value means a Long follows, so a present eventSeriesId of 42 arrives as the
     * int 1 and then the long 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventSeriesDateID)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        if (eventSeriesId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(eventSeriesId!!)
        }
        if (endDateUnix == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDateUnix)
        }
        // The flags parameter shadows the property, so this.flags is needed to write the stored
        // value rather than the Parcelable write flags passed in.
        parcel.writeInt(this.flags)
        if (startDateUnix == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDateUnix!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class StartDateUnixComparator : Comparator<EventSeriesDate> {
        override fun compare(lhs: EventSeriesDate, rhs: EventSeriesDate): Int {
            // Orders by start time; a date without a start time compares as equal
            val lhsStart = lhs.startDateUnix
            val rhsStart = rhs.startDateUnix
            // For example, start values 100 and 200 give a negative result, which puts the date
            // starting at 100 first.
            return if (lhsStart != null && rhsStart != null) lhsStart.compareTo(rhsStart) else 0
        }
    }

    companion object CREATOR : Parcelable.Creator<EventSeriesDate> {
        override fun createFromParcel(parcel: Parcel): EventSeriesDate {
            return EventSeriesDate(parcel)
        }

        override fun newArray(size: Int): Array<EventSeriesDate?> {
            return arrayOfNulls(size)
        }

    }

}

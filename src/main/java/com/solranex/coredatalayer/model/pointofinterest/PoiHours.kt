/*
 * Holds an open-time string and a close-time string that Gson maps from JSON and that can be
 * carried in an Android Parcel. The secondary constructor reads the two strings in the same order
 * that writeToParcel writes them. The companion object named CREATOR acts as the static creator
 * that Android looks up, and it delegates to that constructor. Equality and hashing use both
 * strings by value.
 */
package com.solranex.coredatalayer.model.pointofinterest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.network.response.GsonObject

class PoiHours(
        @SerializedName("OpenTime")
        var openTime: String? = null,

        @SerializedName("CloseTime")
        var closeTime: String? = null
) : Parcelable, GsonObject() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiHours) return false
        if (openTime != other.openTime) return false
        if (closeTime != other.closeTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = openTime?.hashCode() ?: 0
        result = 31 * result + (closeTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Hours(openTime=$openTime, closeTime=$closeTime)"
    }

    /**
     * Reads openTime first and closeTime second, matching writeToParcel. Reordering either side
     * would swap the two times.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openTime)
        parcel.writeString(closeTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoiHours> {
        override fun createFromParcel(parcel: Parcel): PoiHours {
            return PoiHours(parcel)
        }

        override fun newArray(size: Int): Array<PoiHours?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Stores an optional latitude and longitude read from JSON and moves them through a Parcel. Each
 * value is written with writeValue and read back with readValue, so a null coordinate stays null
 * after unparcelling.
 */
package com.solranex.coredatalayer.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LatLon(
    @SerializedName("Latitude")
    val latitude: Double? = null,

    @SerializedName("Longitude")
    val longitude: Double? = null

) : Parcelable {
    /**
     * The safe cast turns a value that was written as null back into a null coordinate rather than
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatLon> {
        override fun createFromParcel(parcel: Parcel): LatLon {
            return LatLon(parcel)
        }

        override fun newArray(size: Int): Array<LatLon?> {
            return arrayOfNulls(size)
        }
    }
}

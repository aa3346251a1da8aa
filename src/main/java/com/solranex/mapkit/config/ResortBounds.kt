/*
 * Stores an optional latitude/longitude box with each edge nullable, and parcels it as four typed
 * values read back in the same order: latitudeMin, latitudeMax, longitudeMin, longitudeMax. No
 * check is made that a minimum is below its maximum.
 */
package com.solranex.mapkit.config

import android.os.Parcel
import android.os.Parcelable

data class ResortBounds @JvmOverloads constructor(
        val latitudeMin: Double? = null,
        val latitudeMax: Double? = null,
        val longitudeMin: Double? = null,
        val longitudeMax: Double? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(latitudeMin)
        out.writeValue(latitudeMax)
        out.writeValue(longitudeMin)
        out.writeValue(longitudeMax)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResortBounds> = ResortBoundsCreator()
    }

    private class ResortBoundsCreator : Parcelable.Creator<ResortBounds> {
        /**
         * This delegates to the Parcel constructor, so the reading logic lives in one place.
         */
        override fun createFromParcel(parcel: Parcel): ResortBounds {
            return ResortBounds(parcel)
        }

        override fun newArray(size: Int): Array<ResortBounds?> = arrayOfNulls(size)
    }
}

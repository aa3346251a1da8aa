/*
 * Describes an optional circular area, given by a centre and a radius in meters, that can become a
 * geofence entity. It is parcelled through a custom creator that writes a flag before each value,
 * which keeps nulls intact.
 */
package com.solranex.coredatalayer.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity
import timber.log.Timber

data class LatLonRadius(
    @SerializedName("Latitude")
    val latitude: Double? = null,

    @SerializedName("Longitude")
    val longitude: Double? = null,

    @SerializedName("RadiusInMeters")
    val radiusInMeters: Double? = null

    ) : Parcelable {

    /**
     * Builds the entity only when all three values are present. For example, a radius of null logs
     * a debug message and returns null even if both coordinates are set.
     */
    fun toGeoFenceEntity(id: String): GeofenceLocationEntity? =
        if (latitude != null && longitude != null && radiusInMeters != null)
            GeofenceLocationEntity(
                id,
                latitude,
                longitude,
                radiusInMeters
            )
        else {
            Timber.d("could not convert to GeoFenceEntity from $this, check to see if data was malformed")
            null
        }

    /**
     * For each value it reads the presence flag, then the double if the flag is nonzero, in the
     * order latitude, longitude, radius, the same order writeToParcel uses.
     */
    class LatLonRadiusCreator : Parcelable.Creator<LatLonRadius> {
        override fun createFromParcel(parcel: Parcel): LatLonRadius {
            return LatLonRadius(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<LatLonRadius?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each value is preceded by a presence flag: 1 when set, 0 when null
    override fun writeToParcel(out: Parcel, flags: Int) {
        // apply returns the non-null value itself, so the elvis branch runs only when the field is
        // null and writes just the 0 flag.
        latitude?.apply {
            out.writeInt(1)
            out.writeDouble(this)
        } ?: out.writeInt(0)
        longitude?.apply {
            out.writeInt(1)
            out.writeDouble(this)
        } ?: out.writeInt(0)
        radiusInMeters?.apply {
            out.writeInt(1)
            out.writeDouble(this)
        } ?: out.writeInt(0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which the Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<LatLonRadius> =
            LatLonRadiusCreator()
    }
}

/*
 * Holds map display settings, all nullable with null defaults, and parcels them. Numbers go
 * through writeValue/readValue so that null survives as a typed tag, strings use writeString, and
 * cameraBounds nests a ResortBounds through writeParcelable. The Parcel constructor reads the same
 * seven fields in the same order that writeToParcel writes them.
 */
package com.solranex.mapkit.config

import android.os.Parcel
import android.os.Parcelable

data class MapRemoteConfig @JvmOverloads constructor(
        val tileIdentifier: Long? = null,
        val type: String? = null,
        val rotationDegrees: Double? = null,
        val zoomLevelMin: Double? = null,
        val zoomLevelMax: Double? = null,
        val defaultBackgroundColor: String? = null,
        val cameraBounds: ResortBounds? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString(),
            parcel.readParcelable(ResortBounds::class.java.classLoader))

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue tags each value with its type, which lets the matching readValue return
        // either null or a boxed number.
        out.writeValue(tileIdentifier)
        out.writeString(type)
        out.writeValue(rotationDegrees)
        out.writeValue(zoomLevelMin)
        out.writeValue(zoomLevelMax)
        out.writeString(defaultBackgroundColor)
        out.writeParcelable(cameraBounds, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapRemoteConfig> = RemoteConfigCreator()
    }

    private class RemoteConfigCreator : Parcelable.Creator<MapRemoteConfig> {

        override fun createFromParcel(parcel: Parcel): MapRemoteConfig {
            return MapRemoteConfig(parcel)
        }

        override fun newArray(size: Int): Array<MapRemoteConfig?> = arrayOfNulls(size)

    }

}

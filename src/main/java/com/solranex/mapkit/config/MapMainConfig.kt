/*
 * Wraps an optional remote config and an optional local config so both travel in one Parcel. Each
 * is written with writeParcelable, which also records null, and the Parcel constructor reads them
 * back in the same order, remote first.
 */
package com.solranex.mapkit.config

import android.os.Parcel
import android.os.Parcelable

data class MapMainConfig(
        val uprMapRemoteConfig: MapRemoteConfig?,
        val uprMapLocalConfig: MapLocalConfig?
) : Parcelable {

    /**
     * The read order must match writeToParcel (remote before local), or each value would be read
     * with the wrong creator.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(MapRemoteConfig::class.java.classLoader),
            parcel.readParcelable(MapLocalConfig::class.java.classLoader))

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uprMapRemoteConfig, flags)
        out.writeParcelable(uprMapLocalConfig, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapMainConfig> = MainConfigCreator()
    }

    private class MainConfigCreator : Parcelable.Creator<MapMainConfig> {

        override fun createFromParcel(parcel: Parcel): MapMainConfig {
            return MapMainConfig(parcel)
        }

        override fun newArray(size: Int): Array<MapMainConfig?> = arrayOfNulls(size)

    }
}

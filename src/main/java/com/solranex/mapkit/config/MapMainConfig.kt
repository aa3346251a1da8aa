package com.solranex.mapkit.config

import android.os.Parcel
import android.os.Parcelable

data class UPRMapMainConfig(
        val uprMapRemoteConfig: UPRMapRemoteConfig?,
        val uprMapLocalConfig: UPRMapLocalConfig?
) : Parcelable {

    /**
     * Reads remote then local, the same order writeToParcel uses. Either may come back null,
     * because writeParcelable records a null value as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(UPRMapRemoteConfig::class.java.classLoader),
            parcel.readParcelable(UPRMapLocalConfig::class.java.classLoader))

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uprMapRemoteConfig, flags)
        out.writeParcelable(uprMapLocalConfig, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UPRMapMainConfig> = MainConfigCreator()
    }

    private class MainConfigCreator : Parcelable.Creator<UPRMapMainConfig> {

        override fun createFromParcel(parcel: Parcel): UPRMapMainConfig {
            return UPRMapMainConfig(parcel)
        }

        override fun newArray(size: Int): Array<UPRMapMainConfig?> = arrayOfNulls(size)

    }
}

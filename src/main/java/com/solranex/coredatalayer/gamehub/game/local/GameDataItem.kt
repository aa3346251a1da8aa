/*
 * Holds a value/key string pair that Android can pass between components by writing both strings
 * into a Parcel. The pair is read back in the same order it was written.
 */
package com.solranex.coredatalayer.gamehub.game.local

import android.os.Parcel
import android.os.Parcelable

data class GameDataItem(
    val value: String,
    val key: String
) : Parcelable {
    /**
     * Reads value first, then key, mirroring writeToParcel. A null string in the parcel makes the
     * !! throw instead of building the item.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameDataItem> {
        override fun createFromParcel(parcel: Parcel): GameDataItem {
            return GameDataItem(parcel)
        }

        override fun newArray(size: Int): Array<GameDataItem?> {
            return arrayOfNulls(size)
        }
    }
}

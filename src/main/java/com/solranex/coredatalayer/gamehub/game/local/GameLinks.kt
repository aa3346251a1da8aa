/*
 * Carries a link's type, URL and target as three strings that travel through a Parcel in
 * declaration order.
 */
package com.solranex.coredatalayer.gamehub.game.local

import android.os.Parcel
import android.os.Parcelable

data class GameLinks(
    val linkType: String,
    val url: String,
    val target: String
) : Parcelable {
    /**
     * Reads linkType, url and target in the order writeToParcel writes them. Changing one order
     * without the other swaps fields, and a null string throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkType)
        parcel.writeString(url)
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameLinks> {
        override fun createFromParcel(parcel: Parcel): GameLinks {
            return GameLinks(parcel)
        }

        override fun newArray(size: Int): Array<GameLinks?> {
            return arrayOfNulls(size)
        }
    }
}

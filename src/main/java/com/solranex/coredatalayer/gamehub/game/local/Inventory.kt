/*
 * Holds an inventory entry's name, display name and URL. The three strings are parceled in
 * declaration order.
 */
package com.solranex.coredatalayer.gamehub.game.local

import android.os.Parcel
import android.os.Parcelable

data class Inventory(
    val name: String,
    val displayName: String,
    val url: String
) : Parcelable {
    /**
     * Reads name, displayName and url in the order writeToParcel writes them. A null string throws
     * on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Inventory> {
        override fun createFromParcel(parcel: Parcel): Inventory {
            return Inventory(parcel)
        }

        /**
         * Gives Android an empty typed array to fill when unparceling arrays of entries.
         */
        override fun newArray(size: Int): Array<Inventory?> {
            return arrayOfNulls(size)
        }
    }
}

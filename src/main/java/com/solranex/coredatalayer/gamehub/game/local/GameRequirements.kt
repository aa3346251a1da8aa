/*
 * Holds a requirement's type, image reference and description as three strings. They are parceled
 * in declaration order.
 */
package com.solranex.coredatalayer.gamehub.game.local

import android.os.Parcel
import android.os.Parcelable

data class GameRequirements(
    val requirementType: String,
    val img: String,
    val description: String
) : Parcelable {
    /**
     * Reads requirementType, img and description in write order. A null string in the parcel
     * throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requirementType)
        parcel.writeString(img)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameRequirements> {
        override fun createFromParcel(parcel: Parcel): GameRequirements {
            return GameRequirements(parcel)
        }

        /**
         * Supplies an array of nulls that Android fills when unparceling arrays.
         */
        override fun newArray(size: Int): Array<GameRequirements?> {
            return arrayOfNulls(size)
        }
    }
}

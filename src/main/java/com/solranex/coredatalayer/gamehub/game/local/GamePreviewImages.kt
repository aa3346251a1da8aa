/*
 * Describes one preview image with four strings and an integer sortOrder. It is carried through a
 * Parcel by writing and reading the fields in declaration order.
 */
package com.solranex.coredatalayer.gamehub.game.local

import android.os.Parcel
import android.os.Parcelable

data class GamePreviewImages(
    val imageKind: String,
    val alt: String,
    val description: String,
    val sortOrder: Int,
    val url: String
) : Parcelable {
    /**
     * The Int is read between description and url because writeToParcel puts it there. A Parcel
     * stores no field names, so the read order must mirror the write order exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageKind)
        parcel.writeString(alt)
        parcel.writeString(description)
        parcel.writeInt(sortOrder)
        parcel.writeString(url)
    }

    /**
     * Returns 0 because no fields hold file descriptors needing special parcel handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GamePreviewImages> {
        override fun createFromParcel(parcel: Parcel): GamePreviewImages {
            return GamePreviewImages(parcel)
        }

        override fun newArray(size: Int): Array<GamePreviewImages?> {
            return arrayOfNulls(size)
        }
    }
}

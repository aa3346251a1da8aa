/*
 * Describes one preview video with four strings and an integer sortOrder. It is carried through a
 * Parcel by writing and reading the fields in declaration order.
 */
package com.solranex.coredatalayer.gamehub.game.local

import android.os.Parcel
import android.os.Parcelable

data class GamePreviewVideos(
    val videoKind: String,
    val alt: String,
    val description: String,
    val sortOrder: Int,
    val url: String
) : Parcelable {
    /**
     * The Int is read fourth because writeToParcel writes it fourth. A Parcel stores no field
     * names, so any reordering must change both methods together.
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
        parcel.writeString(videoKind)
        parcel.writeString(alt)
        parcel.writeString(description)
        parcel.writeInt(sortOrder)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GamePreviewVideos> {
        override fun createFromParcel(parcel: Parcel): GamePreviewVideos {
            return GamePreviewVideos(parcel)
        }

        /**
         * Gives Android an empty typed array to fill when it unparcels arrays of videos.
         */
        override fun newArray(size: Int): Array<GamePreviewVideos?> {
            return arrayOfNulls(size)
        }
    }
}

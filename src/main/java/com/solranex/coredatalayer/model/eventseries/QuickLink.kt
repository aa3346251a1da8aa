/*
 * Holds an image, a link text and a link target for a quick link; Gson fills it from Image,
 * LinkText and Link, and it moves between components as a Parcelable.
 */
package com.solranex.coredatalayer.model.eventseries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.network.response.GsonObject

data class QuickLink(
    @SerializedName("Image") val image: String? = null,
    @SerializedName("LinkText") val linkText: String? = null,
    @SerializedName("Link") val link: String? = null
): GsonObject(), Parcelable {
    /**
     * Reads image, linkText and link in the same order writeToParcel writes them, and any null
     * string that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(linkText)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<QuickLink> {
        override fun createFromParcel(parcel: Parcel): QuickLink {
            return QuickLink(parcel)
        }

        override fun newArray(size: Int): Array<QuickLink?> {
            return arrayOfNulls(size)
        }
    }
}

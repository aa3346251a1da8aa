/*
 * Carries a link's display text and its target, read from the JSON keys LinkText and Link and
 * parcelled as two strings.
 */
package com.solranex.coredatalayer.model.eventseries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.network.response.GsonObject

data class ExternalLink(
    @SerializedName("LinkText") val linkText: String? = null,
    @SerializedName("Link") val link: String? = null
): GsonObject(), Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, linkText then link; swapping
     * either side would exchange the two values on arrival.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkText)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ExternalLink> {
        override fun createFromParcel(parcel: Parcel): ExternalLink {
            return ExternalLink(parcel)
        }

        override fun newArray(size: Int): Array<ExternalLink?> {
            return arrayOfNulls(size)
        }
    }
}

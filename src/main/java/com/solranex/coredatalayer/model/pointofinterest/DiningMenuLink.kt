package com.solranex.coredatalayer.model.pointofinterest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A menu of a restaurant: its title and the address it opens.
 */
data class DiningMenuLink(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Url") val url: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiningMenuLink> {
        override fun createFromParcel(parcel: Parcel): DiningMenuLink = DiningMenuLink(parcel)

        override fun newArray(size: Int): Array<DiningMenuLink?> = arrayOfNulls(size)
    }
}

package com.solranex.coredatalayer.model.pointofinterest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An activity of an event, shown with its title, description and image.
 */
data class EventActivity(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EventActivity> {
        override fun createFromParcel(parcel: Parcel): EventActivity = EventActivity(parcel)

        override fun newArray(size: Int): Array<EventActivity?> = arrayOfNulls(size)
    }
}

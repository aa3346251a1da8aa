/*
 * Carries up to four optional external identifiers, each read from its own JSON key, and can be
 * passed through an Android Parcel. writeToParcel writes the four strings in a fixed order, and
 * the Parcel constructor reads them back in that same order. Null strings survive the round trip.
 */
package com.solranex.coredatalayer.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExternalIds (
    @SerializedName("Tridion")
    val tridion: String? = null,

    @SerializedName("ContentId")
    val contentId: String? = null,

    @SerializedName("MFOIdentifier")
    val mfoIdentifier: String? = null,

    @SerializedName("RideReservation")
    val rrIdentifier: String? = null

    ) : Parcelable {
    /**
     * The read order must match writeToParcel exactly, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tridion)
        parcel.writeString(contentId)
        parcel.writeString(mfoIdentifier)
        parcel.writeString(rrIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up when it
     * rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<ExternalIds> {
        override fun createFromParcel(parcel: Parcel): ExternalIds {
            return ExternalIds(parcel)
        }

        override fun newArray(size: Int): Array<ExternalIds?> {
            return arrayOfNulls(size)
        }
    }
}

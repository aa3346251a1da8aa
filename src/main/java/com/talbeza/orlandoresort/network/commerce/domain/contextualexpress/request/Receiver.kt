/*
 * Pairs an optional guest id with an optional contact name and parcels them. The guest id string
 * comes first, then a 0 or 1 flag, then the contact's own parcel data only when the flag is 1.
 * CREATOR reads the values back in that same order.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.TravelPartyMemberContact

data class Receiver(
    @SerializedName("guest_id") val guestId: String? = null,
    @SerializedName("name") val name: TravelPartyMemberContact? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.guestId)
        // Presence flag, then the name itself
        val name = this.name
        // For a null name only the 0 flag is written, so the reader must skip the contact creator;
        // calling it would consume bytes belonging to the next value.
        if (name == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            name.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Receiver> = object : Parcelable.Creator<Receiver> {
            override fun createFromParcel(source: Parcel): Receiver = Receiver(
                source.readString(),
                if (source.readInt() == 0) null else TravelPartyMemberContact.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<Receiver?> = arrayOfNulls(size)
        }
    }
}

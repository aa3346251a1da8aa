/*
 * Holds a member's name parts as read from JSON and makes them Parcelable so a contact can be
 * passed between Android components. writeToParcel writes the six strings in a fixed order, and
 * CREATOR reads them back in that same order, so the two must always change together. The private
 * fields are exposed through getters, except middleName, which only travels through the parcel.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TravelPartyMemberContact(
    @field:SerializedName("first") private val firstName: String? = null,
    @field:SerializedName("full_name") private val fullName: String? = null,
    @field:SerializedName("last") private val lastName: String? = null,
    @field:SerializedName("middle") private val middleName: String? = null,
    @field:SerializedName("prefix") private val prefix: String? = null,
    @field:SerializedName("suffix") private val suffix: String? = null
) : Parcelable {

    fun getFirstName(): String? {
        return firstName
    }

    fun getFullName(): String? {
        return fullName
    }

    fun getLastName(): String? {
        return lastName
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun getPrefix(): String? {
        return prefix
    }

    fun getSuffix(): String? {
        return suffix
    }

    override fun writeToParcel(
        out: Parcel, flags: Int
    ) {
        // This order defines the parcel layout. writeString accepts null, so absent fields come
        // back as null after a round trip.
        out.writeString(firstName)
        out.writeString(fullName)
        out.writeString(lastName)
        out.writeString(middleName)
        out.writeString(prefix)
        out.writeString(suffix)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TravelPartyMemberContact> =
            object : Parcelable.Creator<TravelPartyMemberContact> {
                override fun createFromParcel(parcel: Parcel): TravelPartyMemberContact {
                    return TravelPartyMemberContact(
                        firstName = parcel.readString(),
                        fullName = parcel.readString(),
                        lastName = parcel.readString(),
                        middleName = parcel.readString(),
                        prefix = parcel.readString(),
                        suffix = parcel.readString()
                    )
                }

                // Creates a typed array of empty slots for the framework to fill.
                override fun newArray(size: Int): Array<TravelPartyMemberContact?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Carries a benefit's title, text and category, filled by Gson from the capitalized JSON keys and
 * passable between Android components as a Parcelable.
 */
package com.solranex.coredatalayer.model.pointofinterest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BenefitsInfo(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("BenefitsCategory") val benefitsCategory: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them; reordering either
     * side would swap fields on unparcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(benefitsCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the Parcelable.Creator that rebuilds instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BenefitsInfo> {
        override fun createFromParcel(parcel: Parcel): BenefitsInfo {
            return BenefitsInfo(parcel)
        }

        override fun newArray(size: Int): Array<BenefitsInfo?> {
            return arrayOfNulls(size)
        }
    }
}

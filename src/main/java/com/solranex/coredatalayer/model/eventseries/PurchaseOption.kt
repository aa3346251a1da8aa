/*
 * Describes a purchase button: its two text lines, text and background colours, external and
 * in-app links and enabled state, all kept as nullable strings taken straight from the JSON.
 * Parcelling writes and reads the seven strings in declaration order.
 */
package com.solranex.coredatalayer.model.eventseries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.network.response.GsonObject

data class PurchaseOption(
    @SerializedName("BuyButtonLine1") val buyButtonLine1: String? = null,
    @SerializedName("BuyButtonLine2") val buyButtonLine2: String? = null,
    @SerializedName("BuyButtonTextHexColor") val buyButtonTextHexColor: String? = null,
    @SerializedName("BuyButtonBackgroundHexColor") val buyButtonBackgroundHexColor: String? = null,
    @SerializedName("BuyButtonExternalLink") val buyButtonExternalLink: String? = null,
    @SerializedName("BuyButtonAppLink") val buyButtonAppLink: String? = null,
    @SerializedName("BuyButtonEnabled") val buyButtonEnabled: String? = null
) : GsonObject(), Parcelable {
    /**
     * Each readString maps by position onto the primary constructor, so this order must stay in
     * step with writeToParcel, and a new field has to be added to both in the same slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buyButtonLine1)
        parcel.writeString(buyButtonLine2)
        parcel.writeString(buyButtonTextHexColor)
        parcel.writeString(buyButtonBackgroundHexColor)
        parcel.writeString(buyButtonExternalLink)
        parcel.writeString(buyButtonAppLink)
        parcel.writeString(buyButtonEnabled)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseOption> {
        override fun createFromParcel(parcel: Parcel): PurchaseOption {
            return PurchaseOption(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseOption?> {
            return arrayOfNulls(size)
        }
    }
}

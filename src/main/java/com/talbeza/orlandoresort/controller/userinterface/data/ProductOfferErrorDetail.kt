/*
 * Carries an optional offer ID across Android parcels. writeToParcel writes the single string, and
 * CREATOR rebuilds the object by reading it back, so both sides must keep the same field order.
 */
package com.talbeza.orlandoresort.controller.userinterface.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Error detail for a product offer, identified by its offer ID.
 */
data class ProductOfferErrorDetail(
        val offerId: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
    }

    private class ParcelCreator : Parcelable.Creator<ProductOfferErrorDetail> {
        override fun createFromParcel(parcel: Parcel): ProductOfferErrorDetail =
                ProductOfferErrorDetail(parcel.readString())

        override fun newArray(size: Int): Array<ProductOfferErrorDetail?> =
                arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which is the name Android looks up when it
         * unparcels this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOfferErrorDetail> = ParcelCreator()
    }

}

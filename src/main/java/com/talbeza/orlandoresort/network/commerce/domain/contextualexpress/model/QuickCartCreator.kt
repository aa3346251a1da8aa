/*
 * Rebuilds a QuickCart from a Parcel, reading each value in the exact order
 * QuickCart.writeToParcel wrote it. The nested card and request data are handed to their own
 * creators at their positions.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model

import android.os.Parcel
import android.os.Parcelable
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartRequestData
import java.math.BigDecimal

class QuickCartCreator : Parcelable.Creator<QuickCart> {
    override fun createFromParcel(parcel: Parcel): QuickCart {
        // The id and currency code are forced non-null with !!, so a null at either position
        // throws; the final readString leaves a null confirmationId as null.
        return QuickCart(
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                ProductCardContent.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                QuickCartRequestData.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                parcel.readString()

        )
    }

    override fun newArray(size: Int) = arrayOfNulls<QuickCart>(size)
}

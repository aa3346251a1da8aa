/*
 * Holds one quick cart: its id, money totals as BigDecimal, the chosen product card, the quantity,
 * a currency code, request data, entry ids and an optional confirmation id. writeToParcel writes
 * these in declaration order, and QuickCartCreator reads them in that same order; the card and the
 * request data write themselves inline through their own writeToParcel.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model

import android.os.Parcel
import android.os.Parcelable
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartRequestData
import java.math.BigDecimal

class QuickCart(

        var quickCartID: String,
        val subtotal: BigDecimal,
        val taxTotal: BigDecimal,
        val grandTotal: BigDecimal,
        val productCardContent : ProductCardContent,
        val quantity: Int,
        val currencyCode: String,
        val quickCartRequestData: QuickCartRequestData,
        val quickCartEntryIDs: List<String>,
        val confirmationId: String?

):Parcelable {
  companion object{
      @JvmField
      val CREATOR: Parcelable.Creator<QuickCart> = QuickCartCreator()
  }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quickCartID)
        // Each BigDecimal is written as a Serializable, so the reader has to cast readSerializable
        // back to BigDecimal.
        parcel.writeSerializable(subtotal)
        parcel.writeSerializable(taxTotal)
        parcel.writeSerializable(grandTotal)
        productCardContent.writeToParcel(parcel,flags)
        parcel.writeInt(quantity)
        parcel.writeString(currencyCode)
        quickCartRequestData.writeToParcel(parcel,flags)
        parcel.writeStringList(quickCartEntryIDs)
        // confirmationId is nullable, and writeString accepts null at this position.
        parcel.writeString(confirmationId)

    }
}

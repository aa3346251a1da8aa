/*
 * Holds an order id and an optional part number that can be compared, hashed and written to a
 * Parcel. Equality, hashing, toString and the parcel format use only these two fields, never
 * anything inherited from NullableIntObservable.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model

import android.os.Parcel
import android.os.Parcelable
import com.solranex.globaldesign.baseobservable.NullableIntObservable

class ProductOfferConfirmationItem(val orderId: String, val partNumber: String?) : NullableIntObservable() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductOfferConfirmationItem) return false

    if (orderId != other.orderId) return false
    if (partNumber != other.partNumber) return false

    return true
  }

  override fun hashCode(): Int {
    var result = orderId.hashCode()
    // A null partNumber adds 0, so items that differ only by null part number share the order id's
    // hash.
    result = 31 * result + (partNumber?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ProductOfferConfirmationItem(orderId=$orderId, partNumber=$partNumber)"
  }

  /**
   * Write order must match the read order in createFromParcel: orderId first, then partNumber.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(orderId)
    writeString(partNumber)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductOfferConfirmationItem> = object : Parcelable.Creator<ProductOfferConfirmationItem> {
      override fun createFromParcel(source: Parcel): ProductOfferConfirmationItem =
        ProductOfferConfirmationItem(source.readString()!!, source.readString())
      override fun newArray(size: Int): Array<ProductOfferConfirmationItem?> = arrayOfNulls(size)
    }
  }
}

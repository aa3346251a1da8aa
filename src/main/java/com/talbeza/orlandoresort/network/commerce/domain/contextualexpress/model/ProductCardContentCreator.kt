/*
 * Rebuilds a ProductCardContent from a Parcel by reading values in the order
 * ProductCardContent.writeToParcel wrote them. Kotlin evaluates constructor arguments left to
 * right, which keeps the reads aligned with the writes.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model

import android.os.Parcel
import android.os.Parcelable
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartRequestData

class ProductCardContentCreator : Parcelable.Creator<ProductCardContent> {
    override fun createFromParcel(source: Parcel): ProductCardContent {
        // Each readString is forced non-null with !!, so a null string at any of those positions
        // throws NullPointerException.
        return ProductCardContent(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                QuickCartRequestData.CREATOR.createFromParcel(source),
                source.readInt() != 0
        )
    }

    /**
     * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
     */
    override fun newArray(size: Int): Array<ProductCardContent?> {
        return arrayOfNulls(size)
    }
}

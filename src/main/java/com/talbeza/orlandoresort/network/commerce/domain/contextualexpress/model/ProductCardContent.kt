/*
 * Holds the display and purchase data for one product card in mutable properties with defaults,
 * and defines value equality, hashing, a readable string and Parcel writing by hand. writeToParcel
 * writes the fields in a fixed order, and ProductCardContentCreator reads them back in that same
 * order, so the two must change together. The nested QuickCartRequestData writes itself into the
 * same parcel between partNumber and available.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model

import android.os.Parcel
import android.os.Parcelable
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartRequestData
import com.solranex.globaldesign.baseobservable.NullableIntObservable

/**
 * The defaults allow an empty card to be built with no arguments: blank strings, maxQuantity 99,
 * imageTypeDrawable 0 and available false.
 */
class ProductCardContent(
        var viewDetailsHtmlString: String = "",
        var cardTitle: String = "",
        var tcmid1: String = "",
        var tcmid2: String = "",
        var price: String = "",
        var maxQuantity: Int = 99,
        var imageTypeDrawable: Int = 0,
        var partNumber: String = "",
        var quickCartRequestData: QuickCartRequestData = QuickCartRequestData(),
        var available: Boolean = false) : NullableIntObservable()
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCardContent> = ProductCardContentCreator()
    }

    /**
     * Compares every constructor property, so two separate instances holding identical data are
     * equal. Because the properties are var, changing one after the card is placed in a hash-based
     * collection changes its equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductCardContent) return false

        if (viewDetailsHtmlString != other.viewDetailsHtmlString) return false
        if (cardTitle != other.cardTitle) return false
        if (tcmid1 != other.tcmid1) return false
        if (tcmid2 != other.tcmid2) return false
        if (price != other.price) return false
        if (maxQuantity != other.maxQuantity) return false
        if (imageTypeDrawable != other.imageTypeDrawable) return false
        if (partNumber != other.partNumber) return false
        if (quickCartRequestData != other.quickCartRequestData) return false
        if (available != other.available) return false

        return true
    }

    /**
     * Folds in the same properties as equals with the 31-multiplier scheme, so equal cards hash
     * equally; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = viewDetailsHtmlString.hashCode()
        result = 31 * result + cardTitle.hashCode()
        result = 31 * result + tcmid1.hashCode()
        result = 31 * result + tcmid2.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + maxQuantity
        result = 31 * result + imageTypeDrawable
        result = 31 * result + partNumber.hashCode()
        result = 31 * result + quickCartRequestData.hashCode()
        // The Boolean contributes 1 or 0, the same encoding writeToParcel uses.
        result = 31 * result + if (available) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ProductCardContent(" +
                "viewDetailsHtmlString=$viewDetailsHtmlString, " +
                "cardTitle=$cardTitle, " +
                "tcmid1=$tcmid1, " +
                "tcmid2=$tcmid2, " +
                "price=$price, " +
                "maxQuantity=$maxQuantity, " +
                "imageTypeDrawable=$imageTypeDrawable, " +
                "partNumber=$partNumber, " +
                "quickCartRequestData=$quickCartRequestData, " +
                "available=$available" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewDetailsHtmlString)
        parcel.writeString(cardTitle)
        parcel.writeString(tcmid1)
        parcel.writeString(tcmid2)
        parcel.writeString(price)
        parcel.writeInt(maxQuantity)
        parcel.writeInt(imageTypeDrawable)
        parcel.writeString(partNumber)
        // The nested object writes its fields inline rather than as a parcelable reference, so the
        // reader must call QuickCartRequestData.CREATOR at exactly this position.
        quickCartRequestData.writeToParcel(parcel, flags)
        // The Boolean is stored as an Int: 1 for true, 0 for false.
        parcel.writeInt(if (available) 1 else 0)
    }

}

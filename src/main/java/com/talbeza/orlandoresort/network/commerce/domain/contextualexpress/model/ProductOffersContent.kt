/*
 * Holds page header, body and disclaimer text plus a map from string keys to lists of product
 * cards, with hand-written equality, hashing, string form and Parcel writing. The map is flattened
 * into the parcel as an entry count followed, for each entry, by its key, its list size and each
 * card's own fields. ProductOffersContentCreator reads the data back in exactly that layout.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model

import android.os.Parcel
import android.os.Parcelable
import com.solranex.globaldesign.baseobservable.NullableIntObservable

class ProductOffersContent(var pageHeader: String = "",
                           var pageBody: String = "",
                           var pageDisclaimer: String = "",
                           var productCardContentMap: Map<String,List<ProductCardContent>> = emptyMap()) : NullableIntObservable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOffersContent> = ProductOffersContentCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductOffersContent) return false

        if (pageHeader != other.pageHeader) return false
        if (pageBody != other.pageBody) return false
        if (pageDisclaimer != other.pageDisclaimer) return false
        // Map equality compares keys and then lists element by element, so it depends on
        // ProductCardContent.equals.
        if (productCardContentMap != other.productCardContentMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageHeader.hashCode()
        result = 31 * result + pageBody.hashCode()
        result = 31 * result + pageDisclaimer.hashCode()
        result = 31 * result + productCardContentMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductOffersContent(" +
                "pageHeader=$pageHeader, " +
                "pageBody=$pageBody, " +
                "pageDisclaimer=$pageDisclaimer, " +
                "productCardContentMap=$productCardContentMap" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageHeader)
        parcel.writeString(pageBody)
        parcel.writeString(pageDisclaimer)

        val productCardContentMap = productCardContentMap
        // The entry count goes first so the reader knows how many key/list groups follow; an empty
        // map writes only 0.
        parcel.writeInt(productCardContentMap.size)

        for (pair in productCardContentMap) {
            parcel.writeString(pair.key)
            val productCardContentList = pair.value
            // The list size comes before the cards; for example, a key with two cards writes the
            // key, then 2, then two card records.
            parcel.writeInt(productCardContentList.size)

            for (productCardContent in pair.value) {
                productCardContent.writeToParcel(parcel, flags)
            }
        }
    }

}

/*
 * Reads a ProductOffersContent back from a Parcel in the layout ProductOffersContent.writeToParcel
 * produces: three strings, a map entry count, and then for each entry a key, a card count and that
 * many card records. The resulting map is mutable and keeps entries in the order they were read.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model

import android.os.Parcel
import android.os.Parcelable

class ProductOffersContentCreator : Parcelable.Creator<ProductOffersContent> {
    override fun createFromParcel(source: Parcel): ProductOffersContent {
        val pageHeader = source.readString()!!
        val pageBody = source.readString()!!
        val pageDisclaimer = source.readString()!!

        // A count of 0 skips the loop and yields an empty map.
        val productCardContentMapSize = source.readInt()
        val productCardContentMap = mutableMapOf<String, MutableList<ProductCardContent>>()

        (0 until productCardContentMapSize).forEach {
            val key = source.readString()!!
            val productCardContentListSize = source.readInt()
            val productCardContentList: MutableList<ProductCardContent> = mutableListOf()

            (0 until productCardContentListSize).forEach { it1->
                val productCardContent = ProductCardContent.CREATOR.createFromParcel(source)
                productCardContentList.add(productCardContent)
            }

            // If the same key is read twice, the later list replaces the earlier one.
            productCardContentMap[key] = productCardContentList
        }
        return ProductOffersContent(
                pageHeader,
                pageBody,
                pageDisclaimer,
                productCardContentMap
        )

    }

    override fun newArray(size: Int): Array<ProductOffersContent?> {
        return arrayOfNulls(size)
    }
}

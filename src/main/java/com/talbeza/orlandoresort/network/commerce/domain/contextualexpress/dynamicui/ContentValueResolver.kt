/*
 * Resolves display values for dynamic UI elements by branching first on the runtime type of the
 * content object and then on a string key. Text comes from getContentValue and an image resource
 * from getCardImageDrawable. Both fall back to a default, an empty string or 0, when the type or
 * key does not match, so an unknown key never throws.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.dynamicui

import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.model.ProductOfferConfirmationItem
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductCardContent
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductOffersContent
import com.solranex.globaldesign.baseobservable.NullableIntObservable

class ContentValueResolver {

    fun getContentValue(key: String, dynamicUIContent: NullableIntObservable): String {
        // The empty string stays the result for any unmatched type or key, including a key that
        // belongs to another content type, such as "PRICE" passed with a ProductOffersContent.
        var contentValue = ""
        when (dynamicUIContent) {
            is ProductOffersContent -> {
                when (key) {
                    "PAGE_HEADER" -> contentValue =
                        dynamicUIContent.pageHeader
                    "PAGE_BODY" -> contentValue =
                        dynamicUIContent.pageBody
                    "PAGE_DISCLAIMER" -> contentValue =
                        dynamicUIContent.pageDisclaimer
                }
            }
            is ProductCardContent -> {
                // Card keys are read from the card's own properties; "MAX_QUANTITY" is an Int, so
                // with the default of 99 it yields "99".
                when (key) {
                    "CARD_TITLE" -> contentValue =
                        dynamicUIContent.cardTitle
                    "PRICE" -> contentValue = dynamicUIContent.price
                    "MAX_QUANTITY" -> contentValue =
                        dynamicUIContent.maxQuantity.toString()
                }
            }
            is ProductOfferConfirmationItem -> {
                when (key) {
                    "OFFER_CONFIRMATION_ID" -> contentValue =
                        dynamicUIContent.orderId
                }
            }
        }
        return contentValue
    }

    fun getCardImageDrawable(key: String, dynamicUIContent: NullableIntObservable): Int {
        // Returns 0 unless the content is a ProductCardContent and the key is exactly
        // "CARD_IMAGE".
        var drawable = 0
        if (dynamicUIContent is ProductCardContent) {
            if (key == "CARD_IMAGE") {
                drawable = dynamicUIContent.imageTypeDrawable
            }
        }
        return drawable
    }
}

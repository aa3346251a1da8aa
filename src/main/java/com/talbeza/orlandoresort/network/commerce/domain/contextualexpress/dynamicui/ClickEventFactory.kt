/*
 * Builds analytics click events whose label is a fixed phrase combined with a product card's title
 * or a tab name. getClickEvent picks one of two private builders by button action key and returns
 * null for any other key, so callers must handle a missing event.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.dynamicui

import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductCardContent
import com.talbeza.orlandoresort.utils.dynamicui.model.ButtonAction
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicClickAnalyticsContent

class ClickEventFactory {

    fun getClickEvent(
        key: String?,
        productOfferCardContent: ProductCardContent
    ): DynamicClickAnalyticsContent? {
        // A null key, or any key other than the BUY_PRODUCT and VIEW_OFFER_DETAILS keys, falls
        // through to else and yields null.
        return when (key) {
            ButtonAction.BUY_PRODUCT.key -> buyNowClick(productOfferCardContent)
            ButtonAction.VIEW_OFFER_DETAILS.key -> viewDetailsClick(productOfferCardContent)
            else -> null
        }
    }

    fun brandedTabClick(tabName: String): DynamicClickAnalyticsContent {
        return DynamicClickAnalyticsContent("Branded Tab Item $tabName Click")
    }

    private fun buyNowClick(productOfferCardContent: ProductCardContent): DynamicClickAnalyticsContent {
        // For a cardTitle of "Day Pass" the label is "Product Day Pass Buy Now Click"; an empty
        // title leaves two spaces in the middle.
        return DynamicClickAnalyticsContent("Product " + productOfferCardContent.cardTitle + " Buy Now Click")
    }

    private fun viewDetailsClick(productOfferCardContent: ProductCardContent): DynamicClickAnalyticsContent {
        return DynamicClickAnalyticsContent("Product " + productOfferCardContent.cardTitle + " View Details Click")
    }


}

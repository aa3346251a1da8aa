/*
 * Turns one combined product-offers response into a single ProductOffersContent that the presenter
 * keeps and changes in place. buildResult runs four steps in a fixed order. First, catalog entries
 * and their SKUs become product cards grouped by park. Next, marketing text fills the page header,
 * body and disclaimer. Then price and inventory data set each card's availability, price and
 * quick-cart booking fields. Last, the park matching selectedId is moved to the front of the map.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress

import android.content.Context
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ExpressPassType
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductCardContent
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductOffersContent
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response.GetProductOffersResponse
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response.ProductOffersCombinedResponse
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response.ProductOffersMarketingContent
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.GetPriceInventoryResponse
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityResponse
import com.talbeza.orlandoresort.utils.web.CustomTabUtils
import com.solranex.globaldesign.activity.DesignActivity
import java.math.RoundingMode
import java.util.Locale

class ContextualExpressPresenter(private val context: Context, private val selectedId: String?) {

    /**
     * This object is shared by every step and returned to callers. Repeated builds overwrite it
     * rather than start from a new one.
     */
    private val result = ProductOffersContent()

    /**
     * Used when a card has no inventory data, so it shows as unavailable with no price.
     */
    private fun resetItem(item: ProductCardContent) {
        item.available = false
        item.price = ""
    }

    /**
     * Groups cards by the SKU's PARK value and replaces the result map. A SKU with no PARK
     * attribute still gets a card, but that card is never added to the map.
     */
    private fun buildItems(response: GetProductOffersResponse) {
        val productsMap = mutableMapOf<String, MutableList<ProductCardContent>>()

        response.catalogEntryView?.filterNotNull()?.forEach { catalogEntryView ->
            var maxQuantity = 99
            // Stays 0 when the entry has no ITEM_TYPE attribute.
            var type = 0
            catalogEntryView.attributes?.filterNotNull()?.forEach { attribute ->
                if (attribute.identifier == "MAX_QUANTITY") {
                    maxQuantity = attribute.values?.firstOrNull()?.value?.toInt() ?: 99
                } else if (attribute.identifier == "ITEM_TYPE") {
                    type = ExpressPassType.getDrawableByKey(attribute.values?.firstOrNull()?.value)
                }
            }
            catalogEntryView.sKUs?.forEach { sku ->
                val newProductCardContent = ProductCardContent()
                // a SKU's own MAX_QUANTITY takes precedence over the catalog entry's
                var skuMaxQuantity: Int? = null
                sku?.attributes?.filterNotNull()?.forEach { attribute ->
                    val key = attribute.identifier
                    if (key == "PARK") {
                        // A PARK attribute with no value skips only this attribute, not the SKU.
                        val parkName = attribute.values?.firstOrNull()?.value ?: return@forEach
                        if (productsMap.containsKey(parkName) == true) {
                            // The card is added before its other fields are filled. Because the
                            // list holds the same object, later assignments still show up.
                            productsMap[parkName]?.add(newProductCardContent);
                        } else {
                            productsMap[parkName] = mutableListOf(newProductCardContent)
                        }
                    } else if (key == "TICKET_LEGAL_NAME") {
                        newProductCardContent.cardTitle = attribute.values?.firstOrNull()?.value
                                ?: ""
                    } else if (key == "TCMID1") {
                        newProductCardContent.tcmid1 = attribute.values?.firstOrNull()?.value
                                ?: ""
                    } else if (key == "TCMID2") {
                        newProductCardContent.tcmid2 = attribute.values?.firstOrNull()?.value
                                ?: ""
                    } else if (key == "MAX_QUANTITY") {
                        skuMaxQuantity = attribute.values?.firstOrNull()?.value?.toInt()
                    }
                }
                newProductCardContent.quickCartRequestData.skuCode = sku?.mfPartNumberNtk
                newProductCardContent.apply {
                    partNumber = sku?.partNumber ?: ""
                    // A SKU value of 5 wins over an entry value of 10. With neither present, the
                    // limit is 99.
                    this.maxQuantity = skuMaxQuantity ?: maxQuantity
                    imageTypeDrawable = type
                    // Needs the context to be a DesignActivity. It also relies on cardTitle and
                    // tcmid1, which the attribute loop above must set first.
                    viewDetailsHtmlString = (context as DesignActivity).designSession.label.let {
                        CustomTabUtils.buildHtmlPage(
                            cardTitle,
                            null,
                            null,
                            ContentLabelResolver.resolve(tcmid1).details
                        ).replace(
                            "#FONT_FILE_NAME#",
                            if (it == Locale.JAPAN.toLanguageTag()) "tazugane_info_regular.otf" else "avenir_next_medium.otf",
                            false
                        )
                    }
                }
            }
        }

        // Replaces any map left over from an earlier build.
        result.productCardContentMap = productsMap
    }

    /* application of messaging data to models*/

    private fun applyMessages(list: List<ProductOffersMarketingContent>) {
        // Only the first marketing content entry is read. Keys other than header, body and
        // disclaimer are ignored, and a null value becomes an empty string.
        list.firstOrNull()?.marketingContentData?.resource?.forEach {
            when (it?.key) {
                "header" -> {
                    result.pageHeader = it.value ?: ""
                }
                "body" -> {
                    result.pageBody = it.value ?: ""
                }
                "disclaimer" -> {
                    result.pageDisclaimer = it.value ?: ""
                }
            }
        }
    }

    /**
     * mutableMapOf keeps insertion order, so putting the selected key first places that park at
     * the front while the rest keep their order. A null or empty selectedId, or one with no
     * matching park, leaves the map unchanged.
     */
    private fun moveSelectedFirst() {
        selectedId?.takeIf { it.isNotEmpty() }
                ?.let { setKey ->
                    result.productCardContentMap?.get(setKey)?.let { selectedValue ->
                        val newMap = mutableMapOf<String, List<ProductCardContent>>()
                        newMap[setKey] = selectedValue
                        result.productCardContentMap?.filter { it.key != setKey }?.let { newMap.putAll(it) }
                        result.productCardContentMap = newMap
                    }
                }
    }

    /**
     * Order matters: applyPriceInventory and moveSelectedFirst both read the map that buildItems
     * creates.
     */
    fun buildResult(networkResponse: ProductOffersCombinedResponse): ProductOffersContent =
            result.apply {
                buildItems(networkResponse.productDetailsResponse)
                applyMessages(networkResponse.marketingContentResponse)
                applyPriceInventory(networkResponse.priceAndInventoryResponse)
                moveSelectedFirst()
            }

    fun applyPriceInventory(priceAndInventoryResponse: PriceInventoryEventAvailabilityResponse): ProductOffersContent {

        // Copies the availability values into a GetPriceInventoryResponse so cards can be looked
        // up through its part-number map.
        var localPriceAndInventoryResponse= GetPriceInventoryResponse().apply {
            priceInventoryEventAvailabilities = ArrayList()
            priceInventoryEventAvailabilities.addAll(priceAndInventoryResponse.priceInventoryEventAvailabilities.values)
        }

        // Cards are matched by partNumber. When the lookup is missing or empty, resetItem runs.
        // When there are several entries, each one overwrites the card, so the last one wins.
        result.productCardContentMap?.forEach { (_, passList) ->
            passList.forEach { passItem ->
                localPriceAndInventoryResponse.getPartNumberInventoryMap()[passItem.partNumber]
                        ?.values?.filterNotNull()
                        ?.takeIf { it.isNotEmpty() }
                        ?.forEach { priceInventoryEventAvailability ->
                            val priceInventoryEventAvailabilityInvEvent = priceInventoryEventAvailability.priceInventoryEventAvailabilityInvEvents?.firstOrNull()
                            // Available if the value is numeric and nonzero ("3" gives true, "0"
                            // gives false), or if it is a word that BooleanUtils accepts as true,
                            // such as "true" or "yes".
                            passItem.available =
                                    (org.apache.commons.lang3.StringUtils.isNumeric(priceInventoryEventAvailabilityInvEvent?.available)
                                            && org.apache.commons.lang3.BooleanUtils.toBoolean(org.apache.commons.lang3.math.NumberUtils.toInt(priceInventoryEventAvailabilityInvEvent?.available)))
                                            || org.apache.commons.lang3.BooleanUtils.toBoolean(priceInventoryEventAvailabilityInvEvent?.available)
                            // The period dates are written only when the request data already has
                            // a period object.
                            passItem.quickCartRequestData.period?.periodFromDate = priceInventoryEventAvailabilityInvEvent?.startDateString
                            passItem.quickCartRequestData.period?.periodThruDate = priceInventoryEventAvailabilityInvEvent?.endDateString
                            passItem.quickCartRequestData.resourceId = priceInventoryEventAvailabilityInvEvent?.resourceId
                            passItem.quickCartRequestData.scheduledEventId = priceInventoryEventAvailabilityInvEvent?.eventId
                            // Rounds the first pricing amount up to a whole number and adds a
                            // dollar sign, so 129.01 becomes "$130". When there is no amount, the
                            // price is an empty string.
                            passItem.price = priceInventoryEventAvailability
                                    .priceInventoryEventAvailabilityPricings
                                    ?.firstOrNull()
                                    ?.amount
                                    ?.setScale(0, RoundingMode.UP)?.let {
                                        "$$it"
                                    }
                                    ?: ""
                        } ?: resetItem(passItem)
            }
        }
        return result
    }

    companion object
}

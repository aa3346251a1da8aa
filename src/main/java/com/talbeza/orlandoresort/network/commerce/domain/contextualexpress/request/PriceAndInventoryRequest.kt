package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request

import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.PriceInventoryRequest

/**
 * The v2 version of the price and inventory request.
 *
 * @property contractId This is the contract ID under which the prices will be brought back.
 * @property currency This is the currency code for the prices.
 * @property events This is the list of items which require a price.
 */
data class PriceAndInventoryRequest(
    @SerializedName("contractId") val contractId: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("events") val events: List<PriceInventoryRequest>? = null
) {
    /**
     * This class is not Parcelable, and its JSON keys come from SerializedName. The log label
     * reads GetPriceAndInventoryV2Request, not the class name.
     */
    override fun toString(): String = "GetPriceAndInventoryV2Request(" +
            "contractId=$contractId, " +
            "currency=$currency, " +
            "events=$events" +
            ")"
}

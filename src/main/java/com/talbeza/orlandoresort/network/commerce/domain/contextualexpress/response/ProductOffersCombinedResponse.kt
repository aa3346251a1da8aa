/*
 * Holds product offer details, the marketing content list and price and inventory availability
 * together as one ApiResponse subtype.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response

import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityResponse
import com.solranex.uprnetworking.response.ApiResponse

/**
 * Unlike the Gson models beside it, these properties are non-null and have no serialized names or
 * defaults.
 */
data class ProductOffersCombinedResponse(
    val productDetailsResponse: GetProductOffersResponse,
    val marketingContentResponse: List<ProductOffersMarketingContent>,
    val priceAndInventoryResponse: PriceInventoryEventAvailabilityResponse
) : ApiResponse()

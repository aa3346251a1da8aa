/*
 * Response model whose JSON "id" field is read into marketingId through Gson's SerializedName
 * mapping.
 */
package com.talbeza.orlandoresort.network.commerce.domain.account.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.ApiResponse

data class GetMarketingDocResponse(
    @SerializedName("id") val marketingId: String? = null
) : ApiResponse()

/*
 * Holds a problem-style error body that Gson fills through the serialized names; each field stays
 * null unless its key is present, and only attributes and problem are exposed through getters.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response

import com.google.gson.annotations.SerializedName
import com.solranex.uprnetworking.response.SimpleApiResponse

data class LinkTicketErrorResponse(
    @SerializedName("attributes") private val attributes:WalletTicketAttributes? = null,
    @SerializedName("detail")  private val detail: String? = null,
    @SerializedName("instance")  private val instance: String? = null,
    @SerializedName("invalid_params")  private val invalidParams: List<Any>? = null,
    @SerializedName("problem")  private val problem: String? = null,
    @SerializedName("title")  private val title: String? = null,
    @SerializedName("type")  private val type: String? = null
) : SimpleApiResponse() {
    /**
     * Returns null when the body carried no attributes key.
     */
    fun getAttributes():WalletTicketAttributes? = attributes
    fun getProblem():String? = problem
}

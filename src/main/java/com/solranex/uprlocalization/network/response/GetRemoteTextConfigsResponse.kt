package com.solranex.uprlocalization.network.response

import com.google.gson.annotations.SerializedName

/**
 * Model class for the response body of the get-remote-text-configs endpoint.
 * @param statusCode: Status code of the response.
 * @param elements: Mapping of keys to remote text values.
 */
data class GetRemoteTextConfigsResponse(
    @SerializedName("statusCode") private val statusCode: Int?,
    @SerializedName("elements") val elements: Map<String, String>?,
)

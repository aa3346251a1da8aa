/*
 * JSON body for the control-properties POST, written as "apikey" and "signature";
 * AuthTokenRepository fills it from the configured client name and signature.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName

class ControlPropertiesBodyParams(
    @SerializedName("apikey")
    private val apiKey: String,
    @SerializedName("signature")
    private val signature: String
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlPropertiesBodyParams) return false

        if (apiKey != other.apiKey) return false
        if (signature != other.signature) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so no null guard is needed.
        var result = apiKey.hashCode()
        result = 31 * result + signature.hashCode()
        return result
    }

    override fun toString(): String {
        return "ControlPropertiesBodyParams(apiKey=$apiKey, signature=$signature)"
    }
}

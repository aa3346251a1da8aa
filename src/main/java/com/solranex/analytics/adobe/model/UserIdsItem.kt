package com.solranex.analytics.adobe.model

import com.google.gson.annotations.SerializedName

/**
 * Equality, hash and text all cover namespace, type and value, even though type is private.
 */
class UserIdsItem(
    @SerializedName("namespace")
    val namespace: String,
    @SerializedName("type")
    private val type: String,
    @SerializedName("value")
    val value: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserIdsItem) return false
        if (namespace != other.namespace) return false
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = namespace.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserIDsItem(namespace=$namespace, type=$type, value=$value)"
    }
}

/*
 * Maps one element of the instance-ID lookup reply, read from the JSON key instance_id. Equality
 * and hash code depend only on that ID.
 */
package com.talbeza.orlandoresort.network.commerce.domain.user.response

import com.google.gson.annotations.SerializedName

data class FetchInstanceIDResponse(@SerializedName("instance_id") private val instanceId: String? = null) {
    fun getInstanceId(): String? {
        return instanceId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchInstanceIDResponse) return false

        if (instanceId != other.instanceId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null ID hashes to 0, and two objects with null IDs are equal.
        return instanceId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FetchInstanceIDResponseObject(instanceId=$instanceId)"
    }


}

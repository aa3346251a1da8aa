/*
 * Holds one feedback type read by Gson from the Id and Description JSON keys.
 */
package com.solranex.coredatalayer.model.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackType(
    @SerializedName("Id") var id: Int? = 0,
    @SerializedName("Description") var description: String? = null
) {
    companion object {
    }
}

/*
 * Holds the "Results" array of a JSON reply as mobile page entities, or null when that key is
 * missing.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.mobilepage.MobilePageEntity

data class MobilePagesResponse(
    @SerializedName("Results") val results: List<MobilePageEntity>? = null
)

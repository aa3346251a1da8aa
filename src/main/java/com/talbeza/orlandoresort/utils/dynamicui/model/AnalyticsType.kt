package com.talbeza.orlandoresort.utils.dynamicui.model

import com.google.gson.annotations.SerializedName

/**
 * Class to store analytics data from the Dynamic UI json.
 */
data
/**
 * Keys missing from the json leave their field null.
 */
class AnalyticsType(
    @SerializedName("source") val source: String? = null,
    @SerializedName("default") val defaultValue: String? = null,
)

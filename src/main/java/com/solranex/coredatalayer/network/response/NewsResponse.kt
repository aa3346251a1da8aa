/*
 * Wraps the "Results" array of a JSON reply as a list of News, or null if the key is absent.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.annotations.SerializedName
import com.solranex.coredatalayer.model.news.News

data class NewsResponse(
    @SerializedName("Results") val results: List<News>? = null
)

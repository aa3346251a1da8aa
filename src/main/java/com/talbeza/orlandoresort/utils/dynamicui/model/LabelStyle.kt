/*
 * Carries label styling read from JSON by Gson: the colours and the weight arrive as raw strings
 * that are neither parsed nor checked here, and a missing key leaves its property null.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model

import com.google.gson.annotations.SerializedName

data class LabelStyle(
        @SerializedName("normal_color")
        val normalColor: String? = null,
        @SerializedName("highlighted_color")
        val highlightedColor: String? = null,
        @SerializedName("weight")
        val weight: String? = null,
        @SerializedName("highlighted_tab_color")
        val highlightedTabColor: String? = null
) {
    override fun toString(): String {
        // Prints all four fields.
        return "LabelStyle(normalColor=$normalColor, highlightedColor=$highlightedColor, weight=$weight, highlightedTabColor=$highlightedTabColor)"
    }
}

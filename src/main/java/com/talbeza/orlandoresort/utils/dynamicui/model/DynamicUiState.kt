/*
 * Describes a dynamic page as Gson decodes it from JSON, mapping each snake_case key onto a
 * nullable property, so any key absent from the payload leaves its property null.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model

import com.google.gson.annotations.SerializedName

data class DynamicUiState(
        @SerializedName("children")
        val children: List<List<Child>>? = null,
        @SerializedName("discriminant")
        val discriminant: String? = null,
        @SerializedName("page_analytics")
        val pageAnalytics: List<PageAnalytics>? = null,
        @SerializedName("navigation_title")
        val navigationTitle: String? = null
) {
    override fun toString(): String {
        // Prints every property, with children shown under the label listOfParent.
        return "DynamicUIState(listOfParent=$children, discriminant=$discriminant, pageAnalytics=$pageAnalytics, navigationTitle=$navigationTitle)"
    }
}

/*
 * Holds the text for the dashboard auth card; hasBlankText is true if any of its four strings is
 * empty or only whitespace.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models

data class AuthCardUIModel(
    val headlineText: String,
    val bodyText: String,
    val startCTAText: String,
    val endCTAText: String
) {
    fun hasBlankText(): Boolean = headlineText.isBlank() || bodyText.isBlank() ||
            startCTAText.isBlank() || endCTAText.isBlank()
}

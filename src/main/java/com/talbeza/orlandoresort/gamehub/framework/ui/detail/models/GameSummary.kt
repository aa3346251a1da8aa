/*
 * Holds the category, title and summary label texts, plus a text color and start and end color
 * strings, for a game's summary.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail.models

data class GameSummary(
    val categoryLabel: String,
    val titleLabel: String,
    val summaryLabel: String,
    val textColor: String,
    val startColor: String,
    val endColor: String
) {
    override fun toString(): String =
        "GameSummaryUIModel(categoryLabel=$categoryLabel, titleLabel=$titleLabel, summaryLabel=$summaryLabel, " +
            "textColor=$textColor, startColor=$startColor, endColor=$endColor)"
}

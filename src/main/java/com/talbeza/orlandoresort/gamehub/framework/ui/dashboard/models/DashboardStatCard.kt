package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models

/**
 * A player stat as the continue-playing lane shows it.
 */
data class DashboardStatCard(
    val title: String,
    val description: String,
    val bgGradient1: String,
    val bgGradient2: String,
    val iconUrl: String,
    val extraStats: List<String>
)

/*
 * Pairs a lane title with the dashboard stat cards listed under it in the continue-playing lane.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail.models

import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.DashboardStatCard

data class ContinuePlayingModel(
    val laneTitle: String,
    val cards: List<DashboardStatCard>
) {
    override fun toString(): String = "ContinuePlayingUIModel(laneTitle=$laneTitle, cards=$cards)"
}

package com.talbeza.orlandoresort.gamehub.framework.ui.common.analytics

/**
 * The analytics values of one onboarding page: its component name, the page's event key and the
 * flow fields of its screen view.
 */
data class AnalyticsFlowStep(
    val componentName: String,
    val eventKey: String,
    val flowName: String,
    val flowStep: String,
    val flowStepName: String,
    val flowStatus: String
)

package com.solranex.analytics

import android.app.Application
import com.solranex.analytics.constants.AnalyticsProvider
import com.solranex.analytics.constants.EventDestination

/**
 * The app's analytics settings: which provider tracks, where location events go, and the values
 * that page and event names are built from.
 */
interface AnalyticsConfiguration {
    val application: Application
    val provider: AnalyticsProvider
    val eventDestination: EventDestination
    val channel: String
    val pageNameSeparator: String
    val prop9Value: String
    val eventNameSeparator: String
    val locale: String
    val intervalSeconds: Long?
    val batchSize: Int?

    /**
     * Event hub settings: EVENT_HUB_NAME_SPACE, EVENT_HUB_NAME, EVENT_HUB_KEY_NAME, EVENT_HUB_SAS_KEY.
     */
    val properties: Map<String, String>
}

/*
 * Builds a tracker through TrackerFactory and returns it. Only when the configuration's event
 * destination is EVENT_HUB does it also construct an EventHubLocationTracker from the
 * configuration, session and new tracker first.
 */
package com.solranex.analytics

import com.solranex.analytics.constants.EventDestination
import com.solranex.analytics.location.EventHubLocationTracker

object AnalyticsManager {
    fun createTracker(
        session: AnalyticsSession,
        configuration: AnalyticsConfiguration
    ): AnalyticsTracker {
        return TrackerFactory.createTracker(session, configuration)
            .apply { startLocationTracking(session, configuration, this) }
    }

    private fun startLocationTracking(
        session: AnalyticsSession,
        configuration: AnalyticsConfiguration,
        tracker: AnalyticsTracker
    ) {
        if (configuration.eventDestination == EventDestination.EVENT_HUB) {
            // The constructed instance is not stored by this object.
            EventHubLocationTracker(configuration, session, tracker)
        }
    }
}

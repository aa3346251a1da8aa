/*
 * Chooses the tracker class from the configuration's provider. The when has no else branch, so
 * each provider value needs its own branch for this to compile.
 */
package com.solranex.analytics

import com.solranex.analytics.adobe.AdobeAnalyticsTracker
import com.solranex.analytics.constants.AnalyticsProvider
import com.solranex.analytics.rtoaster.RtoasterTracker

internal object TrackerFactory {
    fun createTracker(
        session: AnalyticsSession,
        configuration: AnalyticsConfiguration
    ): AnalyticsTracker {
        return when (configuration.provider) {
            AnalyticsProvider.RTOASTER -> RtoasterTracker(session, configuration)
            AnalyticsProvider.ADOBE -> AdobeAnalyticsTracker(session, configuration)
        }
    }
}

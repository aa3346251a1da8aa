package com.solranex.analytics

import com.solranex.analytics.constants.LoginState
import com.solranex.analytics.constants.ParkLocation
import com.solranex.analytics.location.LocationListener

/**
 * What the trackers read about the current user and device. The app implements it.
 */
interface AnalyticsSession {
    val userId: String?
    val instanceId: String?
    val parkLocation: ParkLocation
    val loginStatus: LoginState
    val isActive: Boolean

    /**
     * The listener is told each time the session turns active or inactive.
     */
    fun onActiveChanged(listener: (Boolean) -> Unit)

    /**
     * Asks for the current location, which is delivered to the listener.
     */
    fun requestLocationUpdates(listener: LocationListener, tracker: AnalyticsTracker)
}

package com.talbeza.orlandoresort.analytics

import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.utils.location.LocationManager2
import com.solranex.analytics.AnalyticsSession
import com.solranex.analytics.AnalyticsTracker
import com.solranex.analytics.constants.LoginState
import com.solranex.analytics.constants.ParkLocation
import com.solranex.analytics.location.LocationListener

/**
 * What the analytics trackers read about the guest and this device: the signed-in guest's id,
 * the installation id, where the last fix placed the guest, and whether the app is in the
 * foreground. Locations come from the guest's last fix, as [LocationManager2] placed it.
 */
class AnalyticsSessionImpl(private val locationManager: LocationManager2) : AnalyticsSession {

    override val userId: String?
        get() = AccountState.getLoggedInId()?.ifEmpty { null }

    override val instanceId: String?
        get() = UniversalOrlandoApplication.getInstance()?.instanceId

    override val parkLocation: ParkLocation
        get() {
            val userState = AppStateManager.getUserState()
            return when {
                userState.isLocationUnknown || userState.userLastKnownLocation == null -> ParkLocation.UNKNOWN
                AppStateManager.getInstance().isInPark -> ParkLocation.IN_PARK
                else -> ParkLocation.OUT_OF_PARK
            }
        }

    override val loginStatus: LoginState
        get() = if (AccountState.isLoggedIn()) LoginState.LOGGED_IN else LoginState.NOT_LOGGED_IN

    override val isActive: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * The app coming to the foreground makes the session active; leaving it, inactive.
     */
    override fun onActiveChanged(listener: (Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> listener(true)
                    Lifecycle.Event.ON_STOP -> listener(false)
                    else -> Unit
                }
            })
        }
    }

    /**
     * Hands the guest's last fix to the listener, when the app may read the location and has one.
     */
    override fun requestLocationUpdates(listener: LocationListener, tracker: AnalyticsTracker) {
        val context = UniversalOrlandoApplication.getInstance()
        val fix = AppStateManager.getUserState().userLastKnownLocation
        if (fix != null && LocationManager2.isLocationAvailable(context)) {
            listener.onLocationChanged(Location("fused").apply {
                latitude = fix.latitude
                longitude = fix.longitude
                accuracy = fix.accuracy
            })
        }
    }
}

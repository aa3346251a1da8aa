package com.talbeza.orlandoresort.utils.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.talbeza.orlandoresort.controller.userinterface.geofence.GeofenceRegistry
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.talbeza.orlandoresort.utils.permissions.PermissionsManager
import com.solranex.coredatalayer.CoreDataLayer
import timber.log.Timber

/**
 * The app's access to the device's location: asks for the location permission, checks the
 * device's location settings, and fetches a fix. Each fix places the guest against the park's
 * geofences (read from the data layer) before it is handed to the caller's listener, so the
 * in-park state of [AppStateManager] is current when the listener runs.
 */
class LocationManager2(private val coreDataLayer: CoreDataLayer) {

    /**
     * The outcome of a permission and settings check.
     */
    enum class LocationState {
        PERMISSION_ACCEPTED,
        PERMISSION_DENIED,
        PERMISSION_DENIED_PERMANENTLY,
        LOCATION_SETTING_FAILED
    }

    /**
     * Asks for the permission, then checks the settings; with [fetchLocation] a fix is fetched
     * once both pass. The callback gets the outcome.
     */
    fun checkLocationSettings2(
        activity: FragmentActivity,
        fetchLocation: Boolean,
        callback: (LocationState, Exception?) -> Unit
    ) {
        checkLocationSettings(activity, fetchLocation, null, callback)
    }

    /**
     * As [checkLocationSettings2]; the fix, when fetched, goes to [locationUpdateListener].
     */
    fun checkLocationSettings(
        activity: FragmentActivity,
        fetchLocation: Boolean,
        locationUpdateListener: LocationUpdateListener? = null,
        callback: (LocationState, Exception?) -> Unit
    ) {
        PermissionsManager.getInstance().requestPermissions(activity, LOCATION_PERMISSIONS,
            object : com.talbeza.orlandoresort.utils.permissions.PermissionsCallback {
                override fun onPermissionsResult(
                    grantedList: List<String>,
                    deniedList: List<String>,
                    refusedList: List<String>
                ) {
                    PermissionsManager.getInstance().removeCallback(this)
                    when {
                        grantedList.isNotEmpty() -> checkSettings(activity, fetchLocation, locationUpdateListener, callback)
                        refusedList.isNotEmpty() -> callback(LocationState.PERMISSION_DENIED_PERMANENTLY, null)
                        else -> callback(LocationState.PERMISSION_DENIED, null)
                    }
                }
            })
    }

    /**
     * Checks permission and settings, then fetches one fix for [locationListener]. Only failures
     * reach [locationCallback]; the fix itself goes to the listener.
     */
    fun requestLocation(
        lifecycleActivity: FragmentActivity,
        isFromResolution: Boolean = false,
        isBackground: Boolean = false,
        locationListener: LocationUpdateListener,
        locationCallback: (LocationState, Exception?) -> Unit
    ) {
        Timber.d("requestLocation for %s (resolution %b, background %b)", locationListener.tag, isFromResolution, isBackground)
        checkLocationSettings(lifecycleActivity, true, locationListener) { state, exception ->
            if (state != LocationState.PERMISSION_ACCEPTED) {
                locationCallback(state, exception)
            }
        }
    }

    private fun checkSettings(
        activity: FragmentActivity,
        fetchLocation: Boolean,
        listener: LocationUpdateListener?,
        callback: (LocationState, Exception?) -> Unit
    ) {
        val request = LocationSettingsRequest.Builder().addLocationRequest(buildRequest()).build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener(activity) {
                callback(LocationState.PERMISSION_ACCEPTED, null)
                if (fetchLocation) {
                    fetchLocation(activity, listener)
                }
            }
            .addOnFailureListener(activity) { exception ->
                callback(LocationState.LOCATION_SETTING_FAILED, exception)
            }
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation(activity: FragmentActivity, listener: LocationUpdateListener?) {
        val client = LocationServices.getFusedLocationProviderClient(activity)
        client.requestLocationUpdates(buildRequest().setNumUpdates(1), object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                client.removeLocationUpdates(this)
                onLocation(activity, result, listener)
            }
        }, Looper.getMainLooper())
    }

    /**
     * Places the fix against the geofences stored in the data layer, then hands it on.
     */
    private fun onLocation(activity: FragmentActivity, result: LocationResult, listener: LocationUpdateListener?) {
        val location: Location? = result.lastLocation
        val geofences = coreDataLayer.getGeofencesLiveData(GeofenceRegistry.getGeofenceIdStrings())
        geofences.observe(activity) { entities ->
            geofences.removeObservers(activity)
            GeofenceRegistry.setGeofences(entities ?: emptyList())
            GeofenceRegistry.updateGeofenceState(location)
            listener?.onLocationResult(result)
        }
    }

    companion object {

        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        private const val INTERVAL_MILLIS = 10_000L

        private fun buildRequest(): LocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(INTERVAL_MILLIS)

        /**
         * Whether the app may read the location: either location permission is granted.
         */
        @JvmStatic
        fun hasLocationPermission(context: Context?): Boolean =
            context != null && LOCATION_PERMISSIONS.any { PermissionsManager.hasPermissions(context, it) }

        /**
         * Whether a fix can be had: the permission is granted and the device's location is on.
         */
        @JvmStatic
        fun isLocationAvailable(context: Context?): Boolean {
            if (!hasLocationPermission(context)) {
                return false
            }
            val manager = context!!.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager
            return manager != null && LocationManagerCompat.isLocationEnabled(manager)
        }
    }
}

/*
 * Reports whether the GPS location provider is on, and answers false when the context is null, the
 * location service is missing, or the provider query fails.
 */
package com.talbeza.orlandoresort.controller.userinterface.utils;

import android.content.Context;
import android.location.LocationManager;

import timber.log.Timber;

public final class LocationUtils {

    public static final LocationUtils INSTANCE = new LocationUtils();

    private LocationUtils() {}

    /**
     * Checks if the GPS provider is currently enabled. Returns false if it cannot be determined.
     */
    public static final boolean isGpsEnabled(Context context) {
        // A null context, or a service that is not a LocationManager, leads to false without any
        // query.
        Object service = context == null ? null : context.getSystemService(Context.LOCATION_SERVICE);
        LocationManager lm = service instanceof LocationManager ? (LocationManager) service : null;

        boolean gpsIsEnabled = false;

        if (lm != null) {
            try {
                // Exceptions from the query are logged as warnings and leave the result false.
                gpsIsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                Timber.w(e, "checkIfGpsIsEnabled: unable to detect if GPS is on");
            }
        }

        return gpsIsEnabled;
    }
}

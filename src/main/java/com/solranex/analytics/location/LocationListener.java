package com.solranex.analytics.location;

import android.location.Location;

/**
 * Callback for location updates. Each new Location is passed to onLocationChanged.
 */
public interface LocationListener {
    /**
     * Called when a new {@link Location} is detected.
     *
     * @param location {@link Location}
     */
    void onLocationChanged(Location location);
}

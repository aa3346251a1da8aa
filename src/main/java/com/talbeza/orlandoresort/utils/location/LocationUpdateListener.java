package com.talbeza.orlandoresort.utils.location;

import com.google.android.gms.location.LocationResult;

/**
 * Interface to receive the results of a request for the device's location.
 */
public interface LocationUpdateListener {

    /**
     * Called when the location is fetched from the device.
     *
     * @param locationResult The location results
     */
    void onLocationResult(LocationResult locationResult);

    /**
     * Identifies the location listener.
     *
     * @return the tag name
     */
    String getTag();
}

package com.talbeza.orlandoresort.model.state.parking;

import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * Where the guest parked, kept in the app's preferences (as JSON) so the reminder survives a
 * restart.
 */
public final class ParkingStateProvider {

    private static final String KEY_PARKING_LOCATION = "KEY_SHARED_PREFS_PARKING_LOCATION";

    private ParkingStateProvider() {
    }

    /**
     * The saved location, or an empty one when the guest has saved none.
     */
    public static ParkingLocation getCurrentLocation() {
        String json = new ActivityInitializer().getString(KEY_PARKING_LOCATION, null);
        ParkingLocation location = json != null ? GsonObject.fromJson(json, ParkingLocation.class) : null;
        return location != null ? location : new ParkingLocation();
    }

    /**
     * Saves the location, replacing the one saved before.
     */
    public static void setCurrentLocation(ParkingLocation location) {
        ActivityInitializer preferences = new ActivityInitializer();
        preferences.putString(KEY_PARKING_LOCATION, location.toJson());
        preferences.commit();
    }
}

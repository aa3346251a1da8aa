package com.talbeza.orlandoresort.model.state.debug;

/**
 * The app's debug toggles for this run, one instance for the process. Everything is off until the
 * debug options change it.
 */
public final class DebugState {

    private static DebugState instance;

    private final DebugSettings settings = new DebugSettings();

    private DebugState() {
    }

    public static synchronized DebugState getInstance() {
        if (instance == null) {
            instance = new DebugState();
        }
        return instance;
    }

    public boolean isUnlockAllBeaconsEnabled() {
        return settings.getUnlockAllBeacons();
    }

    public boolean isGeofenceDebugEnabled() {
        return settings.getShowGeofencesOnMap();
    }
}

package com.talbeza.orlandoresort.model.state.debug;

import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * The debug toggles in force: the DebugSettings stored as JSON in the app's preferences, read
 * afresh on each question so a change made in the debug options shows at once.
 */
public final class DebugState {

    private static final String KEY_DEBUG_SETTINGS = "KEY_SHARED_PREFS_DEBUG_SETTINGS";

    private static DebugState instance;

    private DebugState() {
    }

    public static synchronized DebugState getInstance() {
        if (instance == null) {
            instance = new DebugState();
        }
        return instance;
    }

    private DebugSettings readSettings() {
        String json = new ActivityInitializer().getString(KEY_DEBUG_SETTINGS, null);
        DebugSettings settings = GsonObject.fromJson(json, DebugSettings.class);
        return settings != null ? settings : new DebugSettings();
    }

    /**
     * The toggles as stored now; the debug options screen changes a copy and saves it back.
     */
    public DebugSettings getSettings() {
        return readSettings();
    }

    public void saveSettings(DebugSettings settings) {
        ActivityInitializer storage = new ActivityInitializer();
        storage.putString(KEY_DEBUG_SETTINGS, settings.toJson());
        storage.commit();
    }

    /**
     * Geofence regions are drawn on the map.
     */
    public boolean isGeofenceDebugEnabled() {
        return readSettings().getShowGeofencesOnMap();
    }

    public boolean isUnlockAllBeaconsEnabled() {
        return readSettings().getUnlockAllBeacons();
    }
}

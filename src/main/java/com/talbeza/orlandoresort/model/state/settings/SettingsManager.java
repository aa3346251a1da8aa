package com.talbeza.orlandoresort.model.state.settings;

import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * Keeps the guest's Settings in the app's preferences (as JSON) and in memory once read.
 */
public final class SettingsManager {

    private static final String KEY_SETTINGS = "KEY_SHARED_PREFS_SETTINGS";

    private static Settings settings;

    private SettingsManager() {
    }

    /**
     * The settings, read from the preferences on first use; defaults when none were saved.
     */
    public static synchronized Settings getSettings() {
        if (settings == null) {
            String json = new ActivityInitializer().getString(KEY_SETTINGS, null);
            Settings stored = json != null ? GsonObject.fromJson(json, Settings.class) : null;
            settings = stored != null ? stored : new Settings();
        }
        return settings;
    }

    /**
     * Writes the settings as they are now to the preferences.
     */
    public static synchronized void saveSettings() {
        ActivityInitializer preferences = new ActivityInitializer();
        preferences.putString(KEY_SETTINGS, getSettings().toJson());
        preferences.commit();
    }
}

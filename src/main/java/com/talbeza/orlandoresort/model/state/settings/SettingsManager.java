package com.talbeza.orlandoresort.model.state.settings;

import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * Keeps the guest's Settings in the app's preferences: read once, changed in place, stored by
 * saveSettings.
 */
public final class SettingsManager {

    private static final String KEY_SETTINGS = "KEY_SHARED_PREFS_SETTINGS";

    private static SettingsManager instance;

    private Settings settings;

    private SettingsManager() {
    }

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    public static synchronized Settings getSettings() {
        SettingsManager manager = getInstance();
        if (manager.settings == null) {
            Settings stored = GsonObject.fromJson(
                    new ActivityInitializer().getString(KEY_SETTINGS, null), Settings.class);
            manager.settings = stored != null ? stored : new Settings();
        }
        return manager.settings;
    }

    public static synchronized void saveSettings() {
        ActivityInitializer preferences = new ActivityInitializer();
        preferences.putString(KEY_SETTINGS, getSettings().toJson());
        preferences.commit();
    }

    public boolean isParkNotificationsEnabled() {
        return getSettings().isParkNotificationsEnabled();
    }

    public boolean isLocationBasedRecommendationsEnabled() {
        return getSettings().isLocationBasedRecommendationsEnabled();
    }

    /**
     * Notifications are shown while the guest keeps park notifications on.
     */
    public boolean areNotificationsEnabled() {
        return isParkNotificationsEnabled();
    }
}

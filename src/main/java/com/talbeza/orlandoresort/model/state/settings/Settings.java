package com.talbeza.orlandoresort.model.state.settings;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * The guest's app settings, kept as JSON by SettingsManager. Both start on: a guest turns them
 * off in the communication preferences.
 */
public class Settings extends GsonObject {

    @SerializedName("parkNotificationsEnabled")
    private boolean parkNotificationsEnabled = true;

    @SerializedName("locationBasedRecommendationsEnabled")
    private boolean locationBasedRecommendationsEnabled = true;

    public synchronized boolean isParkNotificationsEnabled() {
        return parkNotificationsEnabled;
    }

    public synchronized void setParkNotificationsEnabled(boolean parkNotificationsEnabled) {
        this.parkNotificationsEnabled = parkNotificationsEnabled;
    }

    public synchronized boolean isLocationBasedRecommendationsEnabled() {
        return locationBasedRecommendationsEnabled;
    }
}

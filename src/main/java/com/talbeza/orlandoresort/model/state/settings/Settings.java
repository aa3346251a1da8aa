package com.talbeza.orlandoresort.model.state.settings;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * The guest's app settings: whether the app shows notifications at all, the in-park notifications
 * and location-based recommendations. All are on until the guest turns them off.
 */
public class Settings extends GsonObject {

    @SerializedName("notificationsEnabled")
    private boolean notificationsEnabled = true;

    @SerializedName("parkNotificationsEnabled")
    private boolean parkNotificationsEnabled = true;

    @SerializedName("locationBasedRecommendationsEnabled")
    private boolean locationBasedRecommendationsEnabled = true;

    public synchronized boolean areNotificationsEnabled() {
        return notificationsEnabled;
    }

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

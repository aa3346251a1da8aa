package com.talbeza.orlandoresort.model.state.debug;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * Debug toggles kept as JSON. The synchronized accessors lock on this instance, so their reads and
 * writes do not overlap across threads.
 */
public class DebugSettings extends GsonObject {

    // Show geofence regions on the map
    @SerializedName("showGeofencesOnMap")
    private boolean showGeofencesOnMap;

    @SerializedName("unlockAllBeacons")
    private boolean unlockAllBeacons;

    // Return an empty dashboard from GameHub
    @SerializedName("mockGameHubEmptyDashboard")
    private boolean mockGameHubEmptyResponse;

    /**
     * This flag is a boxed Boolean, so it stays null when the key is missing from parsed JSON. The
     * primitive flags read as false instead.
     */
    @SerializedName("showNetworkErrorToasts")
    private Boolean showNetworkErrorToasts;

    @SerializedName("mockPoiWaitTimes")
    private boolean mockPoiWaitTimes;

    public synchronized boolean getShowGeofencesOnMap() {
        return showGeofencesOnMap;
    }

    public synchronized boolean getMockGameHubEmptyResponse() {
        return mockGameHubEmptyResponse;
    }

    public synchronized void setMockGameHubEmptyResponse(boolean mockGameHubEmptyResponse) {
        this.mockGameHubEmptyResponse = mockGameHubEmptyResponse;
    }

    public void setMockPoiWaitTimes(boolean mockWaitTimes) { mockPoiWaitTimes = mockWaitTimes; }

    /**
     * set the show geofences on map value
     *
     * @param show should set and display geofences
     */
    public synchronized void setShowGeofencesOnMap(boolean show) {
        showGeofencesOnMap = show;
    }

    public void setShowNetworkErrorToasts(boolean show) { showNetworkErrorToasts = show; }

    /**
     * set the unlocked state of ALL beacons
     *
     * @param unlocked sets all beacons to unlocked state
     */
    public synchronized void setUnlockAllBeacons(boolean unlocked) {
        unlockAllBeacons = unlocked;
    }

    /**
     * get the unlocked state for ALL beacons
     */
    public synchronized boolean getUnlockAllBeacons() {
        return unlockAllBeacons;
    }

}

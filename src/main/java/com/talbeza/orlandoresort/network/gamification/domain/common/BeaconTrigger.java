/*
 * Gson model that pairs a beacon with the list of trigger commands tied to it. The beacon is given
 * both as a string id and as an iBeacon identity. Getters return the deserialized fields directly,
 * and null when a key is absent.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class BeaconTrigger {

    @SerializedName("beaconId")
    private String beaconId;

    @SerializedName("iBeacon")
    private BeaconId beacon;

    @SerializedName("triggers")
    private List<TriggerCommand> triggers;

    public BeaconId getBeacon() {
        return beacon;
    }

    public List<TriggerCommand> getTriggers() {
        return triggers;
    }
}

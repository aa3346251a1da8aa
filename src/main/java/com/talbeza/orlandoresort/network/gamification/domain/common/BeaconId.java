/*
 * Identifies an iBeacon by major id, minor id and UUID read from JSON, and gives it value equality
 * so two instances naming the same beacon compare equal and hash alike.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;

public class BeaconId {
    @SerializedName("majorId")
    private int majorId;

    @SerializedName("minorId")
    private int minorId;

    @SerializedName("UUID")
    private String uuid;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BeaconId beaconId = (BeaconId) o;

        if (majorId != beaconId.majorId) return false;
        if (minorId != beaconId.minorId) return false;
        return uuid != null ? uuid.equals(beaconId.uuid) : beaconId.uuid == null;
    }

    @Override
    public int hashCode() {
        // The hash mixes the same three fields that equals compares. For example, a null uuid with
        // major 1 and minor 2 gives 0, then 31*0+1=1, then 31*1+2=33.
        int result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + majorId;
        result = 31 * result + minorId;
        return result;
    }
}

/*
 * Carries a ride wait-time alert that Gson fills from the AlertMessage, CurrentWaitTimeInMin,
 * RideName and AlertTitle keys; @Parcel lets WaitTimeAlertPushResponse$$Parcelable copy these
 * fields and the inherited ones through a Parcel.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.push.response;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Data wrapper/response for "Ride Wait Time Alert" push messages.
 *
 */
@Parcel
public class WaitTimeAlertPushResponse extends PushResponse {

    @SerializedName("AlertMessage")
    String alertMessage;
    /**
     * Boxed, so a payload without this key leaves it null instead of 0, and callers of the getter
     * must allow for null.
     */
    @SerializedName("CurrentWaitTimeInMin")
    Integer currentWaitTimeInMin;
    @SerializedName("RideName")
    String rideName;
    @SerializedName("AlertTitle")
    String alertTitle;


    public String getAlertMessage() {
        return alertMessage;
    }

    public Integer getCurrentWaitTimeInMin() {
        return currentWaitTimeInMin;
    }

    public String getRideName() {
        return rideName;
    }

}

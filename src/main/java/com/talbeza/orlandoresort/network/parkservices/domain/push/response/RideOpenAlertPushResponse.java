/*
 * Carries a ride-open alert whose AlertMessage and RideName keys Gson maps to two fields; @Parcel
 * lets RideOpenAlertPushResponse$$Parcelable copy them, plus the inherited fields, through a
 * Parcel.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.push.response;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Data wrapper/response for "Ride Open Alert" push messages.
 *
 */
@Parcel
public class RideOpenAlertPushResponse extends PushResponse {

    @SerializedName("AlertMessage")
    String alertMessage;
    @SerializedName("RideName")
    String rideName;


    public String getAlertMessage() {
        return alertMessage;
    }

    public String getRideName() {
        return rideName;
    }

}

/*
 * Carries a status alert with queue, appointment-time, appointment and point-of-interest ids plus
 * a title and message, each mapped by Gson from a capitalized JSON key. @Parcel lets
 * VLStatusAlertPushResponse$$Parcelable copy these fields and the inherited ones through an
 * Android Parcel.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.push.response;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Data wrapper/response for "Virtual Line/Queue Status Alert" push messages.
 *
 */
@Parcel
public class VLStatusAlertPushResponse extends PushResponse {
    /**
     * The ids are held as Strings, and nothing in this class parses or checks them.
     */
    @SerializedName("QueueId")
    String queueId;
    @SerializedName("AppointmentTimeId")
    String appointmentTimeId;
    @SerializedName("AppointmentId")
    String appointmentId;
    @SerializedName("AlertMessage")
    String alertMessage;
    @SerializedName("PointOfInterestId")
    String pointOfInterestId;
    @SerializedName("AlertTitle")
    String alertTitle;


    public String getQueueId() {
        return queueId;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getAppointmentTimeId() {
        return appointmentTimeId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getPointOfInterestId() {
        return pointOfInterestId;
    }

    public String getAlertTitle() {
        return alertTitle;
    }


}

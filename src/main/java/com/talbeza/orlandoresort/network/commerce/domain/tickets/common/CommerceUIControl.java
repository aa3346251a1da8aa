package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * A control of the ticket page (calendar, filters), with the identifier it starts on.
 */
@Parcel
public class CommerceUIControl extends GsonObject {

    @SerializedName("controlType")
    String controlType;

    @SerializedName("defaultIdentifier")
    String defaultIdentifier;

    public String getControlType() {
        return controlType;
    }

    public String getDefaultIdentifier() {
        return defaultIdentifier;
    }
}

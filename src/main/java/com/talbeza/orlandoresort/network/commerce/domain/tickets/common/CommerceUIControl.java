package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

import java.util.List;

/**
 * A control of the ticket page (calendar, filters), with the identifier it starts on.
 */
@Parcel
public class CommerceUIControl extends GsonObject {

    @SerializedName("controlType")
    String controlType;

    @SerializedName("defaultIdentifier")
    String defaultIdentifier;

    @SerializedName("fields")
    List<UIControlField> fields;

    public String getControlType() {
        return controlType;
    }

    public String getDefaultIdentifier() {
        return defaultIdentifier;
    }

    /**
     * The control's choices, in the order the page shows them; null when the server sent none.
     */
    public List<UIControlField> getFields() {
        return fields;
    }
}

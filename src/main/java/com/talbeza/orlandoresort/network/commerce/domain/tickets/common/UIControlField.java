package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.apache.commons.lang3.BooleanUtils;
import org.parceler.Parcel;

/**
 * One choice of a ticket page control: the value shown, the service identifier that choosing it
 * filters by, whether it is the control's default, and an attribute value (a date for the
 * calendar control).
 */
@Parcel
public class UIControlField extends GsonObject {

    @SerializedName("displayValue")
    String displayValue;

    @SerializedName("serviceIdentifier")
    String serviceIdentifier;

    @SerializedName("default")
    boolean isDefault;

    @SerializedName("attrValue")
    String attrValue;

    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * The shown value read as a yes/no ("Yes", "true", "on" and their opposites, in any case);
     * null when it is neither.
     */
    public Boolean getDisplayValueAsBoolean() {
        return BooleanUtils.toBooleanObject(displayValue);
    }

    public String getServiceIdentifier() {
        return serviceIdentifier;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getAttrValue() {
        return attrValue;
    }
}

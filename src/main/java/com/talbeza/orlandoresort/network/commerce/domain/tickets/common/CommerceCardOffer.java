package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * The offer a ticket card was injected for: its code and the treatment it was shown under.
 */
@Parcel
public class CommerceCardOffer extends GsonObject {

    @SerializedName("code")
    String code;

    @SerializedName("treatmentCode")
    String treatmentCode;

    public String getCode() {
        return code;
    }

    public String getTreatmentCode() {
        return treatmentCode;
    }
}

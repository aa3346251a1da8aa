package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * The verdict on one email address: how certain delivery is ("verified", "undeliverable", ...),
 * the detailed reason (verboseOutput, e.g. "mailboxDoesNotExist") and the marketing id the
 * request carried.
 */
public class EmailValidationResult extends GsonObject {

    @SerializedName("email")
    private String email;
    @SerializedName("certainty")
    private String certainty;
    @SerializedName("verboseOutput")
    private String verboseOutput;
    @SerializedName("marketingId")
    private String marketingId;

    public String getEmail() {
        return email;
    }

    public String getCertainty() {
        return certainty;
    }

    public String getVerboseOutput() {
        return verboseOutput;
    }

    public String getMarketingId() {
        return marketingId;
    }
}

/*
 * Holds one advertising id under the JSON key "aa_id", the same key the device id request body
 * uses. DeviceIdRequest fills it from its own request body on a 409 reply.
 */
package com.talbeza.orlandoresort.network.commerce.domain.user.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.StatusCodeResponse;

/**
 * Wrapper for returning just the advertising id
 */

public final class AdvertisingIdResponse extends StatusCodeResponse {


    @SerializedName("aa_id")
    private String advertisingID;

    public final String getAdvertisingID() {
        return advertisingID;
    }

    public final void setAdvertisingID(String advertisingID) {
        this.advertisingID = advertisingID;
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.user.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

/**
 * This class is used in the DeviceIdRequest when returning the guestID in the response
 */

public class GuestIdResponse extends NetworkErrorContext<AdvertisingIdResponse> {

    /**
     * On a successful DeviceIdRequest this is set from the Location header, not parsed from the
     * response body.
     */
    @SerializedName("guestID")
    String guestID;

    public String getGuestID() {
        return guestID;
    }

    /**
     * Used by DeviceIdRequest to wrap the header value in a response object.
     */
    public void setGuestID(String guestID) {
        this.guestID = guestID;
    }
}

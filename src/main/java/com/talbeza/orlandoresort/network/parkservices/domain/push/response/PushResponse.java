package com.talbeza.orlandoresort.network.parkservices.domain.push.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * Fields that every push payload from park services carries: its id, when it was sent and when
 * it expires (Unix times); each is null when the payload leaves it out.
 */
public class PushResponse extends GsonObject {

    @SerializedName("id")
    Long id;

    @SerializedName("timestamp")
    Long timeStampUnix;

    @SerializedName("expiration")
    Long expirationUnix;

    public Long getId() {
        return id;
    }

    public Long getTimeStampUnix() {
        return timeStampUnix;
    }

    public Long getExpirationUnix() {
        return expirationUnix;
    }
}

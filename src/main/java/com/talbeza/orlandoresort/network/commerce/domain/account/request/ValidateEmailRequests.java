package com.talbeza.orlandoresort.network.commerce.domain.account.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class ValidateEmailRequests {

    private ValidateEmailRequests() {
    }

    /**
     * JSON body of the call: the email address to check and the guest's marketing id, which the
     * result carries back.
     */
    public static class ValidateEmailRequest extends BaseRequest {
        @SerializedName("email")
        String email;
        @SerializedName("marketingId")
        String marketingId;
    }
}

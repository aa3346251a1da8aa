package com.talbeza.orlandoresort.network.commerce.domain.checkout.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class RetrieveContractRequests {

    private RetrieveContractRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class RetrieveContractRequest extends BaseRequest {
        @SerializedName("orderId")
        String orderId;
    }
}

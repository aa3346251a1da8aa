package com.talbeza.orlandoresort.network.commerce.domain.shipping.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class ShippingInfoRequests {

    private ShippingInfoRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class ShippingInfoRequest extends BaseRequest {
        @SerializedName("orderId")
        String orderId;
        @SerializedName("addressId")
        String addressId;
        @SerializedName("shipModeId")
        String shipModeId;
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.shipping.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with the cart's eligible ship modes.
 */
public class ShippingResponse extends ApiResponse {

    @SerializedName("shippingMethods")
    java.util.List<ShippingMethod> shippingMethods;

    public java.util.List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }
}

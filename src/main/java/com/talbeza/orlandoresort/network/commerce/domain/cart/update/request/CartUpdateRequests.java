package com.talbeza.orlandoresort.network.commerce.domain.cart.update.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class CartUpdateRequests {

    private CartUpdateRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class CartUpdateRequest extends BaseRequest {
        @SerializedName("orderItem")
        java.util.List<CartUpdateOrderItem> orderItem = new java.util.ArrayList<>();
    }

    /**
     * One order item of the update and its attributes (the party member it is assigned to).
     */
    public static class CartUpdateOrderItem {
        @SerializedName("orderItemId")
        String orderItemId;
        @SerializedName("attributes")
        java.util.List<com.talbeza.orlandoresort.network.commerce.domain.attributes.ItemRequestCommerceAttribute> attributes = new java.util.ArrayList<>();
    }
}

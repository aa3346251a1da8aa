package com.talbeza.orlandoresort.network.commerce.domain.cart.promo.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the promotion-code calls.
 */
public final class PromoCodeRequests {

    private PromoCodeRequests() {
    }

    /**
     * The promotion code to apply to the cart.
     */
    public static class PromoCodeRequest extends BaseRequest {
        @SerializedName("promoCode")
        String promoCode;
    }
}

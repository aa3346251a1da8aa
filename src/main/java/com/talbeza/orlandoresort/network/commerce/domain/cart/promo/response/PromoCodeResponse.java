/*
 * Gson model for a reply with orderId and promoCode, both without getters, whose
 * NetworkErrorContext error body is left as plain Object.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.promo.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

public class PromoCodeResponse extends NetworkErrorContext<Object> {

    @SerializedName("orderId")
    String orderId;

    @SerializedName("promoCode")
    String promoCode;

    public PromoCodeResponse() {
        super();
    }
}

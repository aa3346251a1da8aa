/*
 * Gson model for the reply PromoCodeRequest expects. It maps only orderId, without a getter, and
 * its error body is plain Object.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.promo.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

public class PromoOrderResponse extends NetworkErrorContext<Object> {

    @SerializedName("orderId")
    String orderId;

    public PromoOrderResponse() {
        super();
    }
}

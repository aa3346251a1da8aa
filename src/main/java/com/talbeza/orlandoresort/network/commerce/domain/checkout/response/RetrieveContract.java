package com.talbeza.orlandoresort.network.commerce.domain.checkout.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with the flexible-payment contract of the cart.
 */
public class RetrieveContract extends ApiResponse {

    /** The contract page (HTML) the guest agrees to. */
    @SerializedName("contract")
    String contract;

    /**
     * The contract the checkout shows before the flexible payment is chosen.
     */
    public String getCheckoutId() {
        return contract;
    }
}

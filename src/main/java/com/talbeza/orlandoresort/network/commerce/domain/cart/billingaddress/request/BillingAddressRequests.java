package com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class BillingAddressRequests {

    private BillingAddressRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class BillingAddressRequest extends BaseRequest {
    }
}

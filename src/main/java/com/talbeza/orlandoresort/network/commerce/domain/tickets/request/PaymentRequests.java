package com.talbeza.orlandoresort.network.commerce.domain.tickets.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class PaymentRequests {

    private PaymentRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class PaymentRequest extends BaseRequest {
    }
}

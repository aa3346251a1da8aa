package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class CartRequests {

    private CartRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class CartRequest extends BaseRequest {
    }
}

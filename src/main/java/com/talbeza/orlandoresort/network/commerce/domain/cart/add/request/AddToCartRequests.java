package com.talbeza.orlandoresort.network.commerce.domain.cart.add.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class AddToCartRequests {

    private AddToCartRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class AddToCartRequest extends BaseRequest {
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.cart.update.request;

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
    }
}

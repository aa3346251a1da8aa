package com.talbeza.orlandoresort.network.commerce.domain.offers.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class OfferRequests {

    private OfferRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class OfferRequest extends BaseRequest {
    }
}

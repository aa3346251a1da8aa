package com.talbeza.orlandoresort.network.parkservices.domain.offers.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class OffersAcceptedRequests {

    private OffersAcceptedRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class OffersAcceptedRequest extends BaseRequest {
    }
}

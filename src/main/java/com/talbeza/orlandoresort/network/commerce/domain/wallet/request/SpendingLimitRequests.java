package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class SpendingLimitRequests {

    private SpendingLimitRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class SpendingLimitRequest extends BaseRequest {
    }
}

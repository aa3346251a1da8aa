package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class WalletUpdateCardRequests {

    private WalletUpdateCardRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class WalletUpdateCardRequest extends BaseRequest {
    }
}

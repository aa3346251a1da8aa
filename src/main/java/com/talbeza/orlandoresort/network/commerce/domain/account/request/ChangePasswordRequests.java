package com.talbeza.orlandoresort.network.commerce.domain.account.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class ChangePasswordRequests {

    private ChangePasswordRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class ChangePasswordRequest extends BaseRequest {
    }
}

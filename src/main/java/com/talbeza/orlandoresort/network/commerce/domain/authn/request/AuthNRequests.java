package com.talbeza.orlandoresort.network.commerce.domain.authn.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce session (authN) call.
 */
public final class AuthNRequests {

    private AuthNRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class AuthNRequest extends BaseRequest {
    }
}

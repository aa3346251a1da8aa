package com.talbeza.orlandoresort.network.commerce.domain.tickets.request;

import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class TicketOrderRequests {

    private TicketOrderRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class TicketOrderRequest extends BaseRequest {
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to the personalization cart read: the grouped order.
 */
public class TicketOrderResponse extends ApiResponse {

    @SerializedName("order")
    TicketGroupOrder order;

    public TicketGroupOrder getOrder() {
        return order;
    }
}

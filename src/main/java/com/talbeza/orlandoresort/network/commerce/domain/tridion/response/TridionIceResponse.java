package com.talbeza.orlandoresort.network.commerce.domain.tridion.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with the ticket-store content configuration.
 */
public class TridionIceResponse extends ApiResponse {
}

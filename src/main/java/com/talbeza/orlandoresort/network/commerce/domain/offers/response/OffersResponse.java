package com.talbeza.orlandoresort.network.commerce.domain.offers.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with the offers for the guest.
 */
public class OffersResponse extends ApiResponse {
}

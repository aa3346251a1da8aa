package com.talbeza.orlandoresort.network.parkservices.domain.offers.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to accepting offers.
 */
public class OffersAcceptedResponse extends ApiResponse {
}

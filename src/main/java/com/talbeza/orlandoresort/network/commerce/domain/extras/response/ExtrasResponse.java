package com.talbeza.orlandoresort.network.commerce.domain.extras.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with the extras offered for the cart.
 */
public class ExtrasResponse extends ApiResponse {
}

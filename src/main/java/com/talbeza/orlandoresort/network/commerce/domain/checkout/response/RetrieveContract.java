package com.talbeza.orlandoresort.network.commerce.domain.checkout.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with the flexible-payment contract of the cart.
 */
public class RetrieveContract extends ApiResponse {
}

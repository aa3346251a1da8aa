package com.talbeza.orlandoresort.network.commerce.domain.shipping.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with the cart's eligible ship modes.
 */
public class ShippingResponse extends ApiResponse {
}

package com.talbeza.orlandoresort.network.commerce.domain.shipping.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to updating the cart's shipping information.
 */
public class ShippingInfoResponse extends ApiResponse {
}

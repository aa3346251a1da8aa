package com.talbeza.orlandoresort.network.commerce.domain.cart.update.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to updating an order item of the cart.
 */
public class CartUpdateResponse extends ApiResponse {
}

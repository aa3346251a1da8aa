package com.talbeza.orlandoresort.network.commerce.domain.cart.add.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to adding items to the cart.
 */
public class AddToCartResponse extends ApiResponse {
}

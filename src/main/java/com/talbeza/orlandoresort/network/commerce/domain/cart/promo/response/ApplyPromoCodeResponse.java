package com.talbeza.orlandoresort.network.commerce.domain.cart.promo.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to applying a promotion code to the cart.
 */
public class ApplyPromoCodeResponse extends ApiResponse {
}

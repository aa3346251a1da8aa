/*
 * Final response type that declares no fields, adding nothing to ApiResponse.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart;

import com.solranex.uprnetworking.response.ApiResponse;

public final class QuickCartResponse extends ApiResponse {
    public QuickCartResponse() {
    }
}

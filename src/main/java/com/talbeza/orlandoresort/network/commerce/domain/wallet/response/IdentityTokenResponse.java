package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with a fresh identity token.
 */
public class IdentityTokenResponse extends ApiResponse {
}

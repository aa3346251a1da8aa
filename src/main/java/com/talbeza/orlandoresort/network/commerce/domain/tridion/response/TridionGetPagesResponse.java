package com.talbeza.orlandoresort.network.commerce.domain.tridion.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply with content pages.
 */
public class TridionGetPagesResponse extends ApiResponse {
}

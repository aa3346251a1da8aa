package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to an e-mail validation.
 */
public class ValidateEmailResponse extends ApiResponse {
}

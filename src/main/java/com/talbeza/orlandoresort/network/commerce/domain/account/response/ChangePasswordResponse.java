package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to a password change.
 */
public class ChangePasswordResponse extends ApiResponse {
}

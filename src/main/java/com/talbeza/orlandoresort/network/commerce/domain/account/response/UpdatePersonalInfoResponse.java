package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to replacing the guest's contacts.
 */
public class UpdatePersonalInfoResponse extends ApiResponse {
}

package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to a change of the guest's user id (e-mail).
 */
public class UpdateUserEmailResponse extends ApiResponse {
}

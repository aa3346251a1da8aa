package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to the account-availability check for an e-mail.
 */
public class GetAccountStatusResponse extends ApiResponse {
}

package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to the travel-party assigned-names lookup.
 */
public class AccountLookupResponse extends ApiResponse {
}

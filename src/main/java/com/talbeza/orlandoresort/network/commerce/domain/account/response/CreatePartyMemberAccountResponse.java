package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to creating a travel-party assignee.
 */
public class CreatePartyMemberAccountResponse extends ApiResponse {
}

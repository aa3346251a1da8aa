package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to linking an order profile to an account or enrolling one.
 */
public class CreateContactResponse extends ApiResponse {
}

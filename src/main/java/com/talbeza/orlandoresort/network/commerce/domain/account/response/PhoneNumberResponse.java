package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to adding, changing or deleting one of the guest's phones.
 */
public class PhoneNumberResponse extends ApiResponse {
}

package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to deleting one of the guest's addresses.
 */
public class DeleteAddressResponse extends ApiResponse {
}

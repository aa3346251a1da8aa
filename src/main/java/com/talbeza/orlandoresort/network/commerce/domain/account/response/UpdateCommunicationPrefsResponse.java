package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to a change of the guest's preferences.
 */
public class UpdateCommunicationPrefsResponse extends ApiResponse {
}

package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to setting the folio's alert preferences.
 */
public class AlertPreferencesResponse extends ApiResponse {
}

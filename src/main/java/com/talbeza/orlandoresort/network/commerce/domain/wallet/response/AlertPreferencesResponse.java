package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

/**
 * Reply to setting the folio's alert preferences: the set-alert result that the alerts screen
 * reads as a SetSpendingLimitAlertResponse.
 */
public class AlertPreferencesResponse extends SetSpendingLimitAlertResponse {
}

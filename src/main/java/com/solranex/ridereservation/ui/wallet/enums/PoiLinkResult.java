/*
 * Outcome of linking a POI: success or failure.
 */
package com.solranex.ridereservation.ui.wallet.enums;

public enum PoiLinkResult {
  POI_LINK_SUCCESS,
  POI_LINK_FAIL
}

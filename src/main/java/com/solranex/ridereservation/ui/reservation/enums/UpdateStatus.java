/*
 * No update needed, QUITE update allowed, or disallowed keeping or dropping selection.
 */
package com.solranex.ridereservation.ui.reservation.enums;

public enum UpdateStatus {
  NO_UPDATE_NEEDED,
  QUITE_UPDATE_ALLOWED,
  QUITE_UPDATE_NOT_ALLOWED_SELECTION_MAINTAINED,
  QUITE_UPDATE_NOT_ALLOWED_SELECTION_NOT_MAINTAINED
}

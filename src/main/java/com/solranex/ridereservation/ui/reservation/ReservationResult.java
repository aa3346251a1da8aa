/*
 * Reservation outcomes: four failure causes, including permission and GPS, or success.
 */
package com.solranex.ridereservation.ui.reservation;

public enum ReservationResult {
  FAIL_NO_PERMISSION,
  FAIL_NO_PERMISSION_PERMANENT,
  FAIL_GPS_DISABLED,
  FAIL_NOT_IN_PARK,
  SUCCESS
}

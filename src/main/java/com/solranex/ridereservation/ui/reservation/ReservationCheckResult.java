/*
 * Outcome of checking for reservable tickets: three failure reasons or success.
 */
package com.solranex.ridereservation.ui.reservation;

public enum ReservationCheckResult {
  FAIL_NETWORK,
  FAIL_NO_VALID_PASS,
  FAIL_MAX_RESERVATIONS,
  VALID_TICKETS_FOUND
}

/*
 * Two range kinds: an hour range or a time range.
 */
package com.solranex.ridereservation.ui.reservation.enums;

public enum TimeRangeType {
  HOUR_RANGE,
  TIME_RANGE
}

/*
 * Localization lifecycle: uninitialized, initializing, updating, ready or failed.
 */
package com.solranex.uprlocalization.common;

public enum LocalizationState {
  FAILED,
  UNINITIALIZED,
  INITIALIZING,
  UPDATING,
  READY
}

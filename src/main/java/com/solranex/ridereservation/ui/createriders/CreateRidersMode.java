/*
 * The two ways riders can be created: scanning or importing.
 */
package com.solranex.ridereservation.ui.createriders;

public enum CreateRidersMode {
  SCAN,
  IMPORT
}

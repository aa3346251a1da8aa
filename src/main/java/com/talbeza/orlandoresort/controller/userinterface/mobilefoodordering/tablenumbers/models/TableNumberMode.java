/*
 * The three choices that a table number selection can report.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models;

public enum TableNumberMode {
  PICKUP,
  TABLE_DELIVERY,
  INPUT_TABLE_NUMBER
}

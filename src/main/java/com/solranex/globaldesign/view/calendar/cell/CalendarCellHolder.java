/*
 * Declares a final holder type with no fields or methods.
 */
package com.solranex.globaldesign.view.calendar.cell;

public final class CalendarCellHolder {
}

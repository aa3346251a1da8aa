/*
 * Groups the season-state strings a calendar cell can take; with source retention the annotation
 * is dropped at compile time, leaving only the constants.
 */
package com.talbeza.orlandoresort.view.custom_calendar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CalendarCellSeasonState {
    public final static String NONE = "NONE";
    public final static String VALUE = "VALUE";
    public final static String REGULAR = "REGULAR";
    public final static String PEAK = "PEAK";
    public final static String MIXED = "MIXED";
}

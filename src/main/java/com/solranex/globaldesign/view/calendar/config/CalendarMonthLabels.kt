/*
 * Holds one nullable display label per month of the year; as a data class, two instances are equal
 * only when all twelve labels match.
 */
package com.solranex.globaldesign.view.calendar.config

data class CalendarMonthLabels(
    val january: String?,
    val february: String?,
    val march: String?,
    val april: String?,
    val may: String?,
    val june: String?,
    val july: String?,
    val august: String?,
    val september: String?,
    val october: String?,
    val november: String?,
    val december: String?
)

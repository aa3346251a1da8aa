/*
 * Holds the settings for a calendar view: date bounds, an optional preselected date, header and
 * month labels, a selection range, month-loading counts, and loader and error-state texts.
 */
package com.solranex.globaldesign.view.calendar.config

import com.solranex.core.binding.IdentifiableBindingItem
import java.util.Calendar

data class CalendarConfig(
    var startDate: Calendar,
    val endDate: Calendar,
    val preSelectedDate: Calendar?,
    val dayHeaderLabels: List<String>,
    val monthLabels: CalendarMonthLabels,
    val selectionRange: Int,
    val baseObservables: List<IdentifiableBindingItem>,
    val initialMonthsToLoad: Int,
    val progressiveMonthsToLoad: Int,
    val loaderText: String,
    val errorStateTitle: String,
    val errorStateDescription: String,
    val errorStateCtaText: String
)

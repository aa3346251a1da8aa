package com.solranex.globaldesign.view.calendar

import java.util.Calendar

/**
 * Calculates the offset of the first day in a month
 * Returns 0 for Sunday, 1 for Monday, etc.
 * based on Calendar
 */
fun Calendar.firstDayOffset(): Int {
    // Work on a copy so the receiver's date is not moved.
    val calFirstDay = this.clone() as Calendar
    calFirstDay[Calendar.DAY_OF_MONTH] = calFirstDay.getActualMinimum(Calendar.DAY_OF_MONTH)
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0..6.
    return calFirstDay[Calendar.DAY_OF_WEEK] - 1
}

fun Calendar.lastDayOffset(): Int {
    val calLastDay = this.clone() as Calendar
    // Sun - 6, Sat - 0 (offset from end of week)
    calLastDay[Calendar.DAY_OF_MONTH] = calLastDay.getActualMaximum(Calendar.DAY_OF_MONTH)
    // Calendar.DAY_OF_WEEK is the field constant 7. Saturday (7) gives 0 and Sunday (1) gives 6.
    return Calendar.DAY_OF_WEEK - calLastDay[Calendar.DAY_OF_WEEK]
}

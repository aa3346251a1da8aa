/*
 * Builds the day cells of one calendar month and groups them into week rows for binding. A copy of
 * the month, moved to the first day at midnight, is walked one day at a time. Each day becomes a
 * yyyy-MM-dd key into data: a price enables the cell and no price disables it, and a matching
 * preselectedCells entry marks it selected. Disabled blank cells pad the grid, and init then
 * splits the cells into rows of seven.
 */
package com.solranex.globaldesign.view.calendar.month

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.view.calendar.cell.DateCellViewModel
import com.solranex.globaldesign.view.calendar.firstDayOffset
import com.solranex.globaldesign.view.calendar.lastDayOffset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarMonth(
    val month: Calendar,
    data: Map<String, String>,
    private val callback: MonthRowViewModel.OnDateClickListener,
    private val monthString: String,
    preselectedCells: Map<Long, DateCellViewModel.SelectedCellType>?
) {

    /**
     * Cloned because it is advanced one day per cell. Setting it to midnight makes timeInMillis
     * match preselectedCells keys, which must be these exact values.
     */
    private val currentDate = (month.clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private val dateFormat by lazy {
        // Locale.US fixes the digit form of the key, and the month's time zone keeps the formatted
        // day equal to the calendar's day.
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = month.timeZone
        }
    }

    /**
     * Declared before cells so its false initialiser runs first; the cells loop can then set it to
     * true.
     */
    var hasPreselectedCell: Boolean = false
        private set

    // Days outside the month are padded with disabled cells so that rows form full weeks
    private val cells = mutableListOf<DateCellViewModel>().apply {
        val firstDayOffset = currentDate.firstDayOffset()
        val lastDayOffset = currentDate.lastDayOffset()
        val daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Example: offsets of 3 and 2 with a 30-day month give 35 cells, which is five rows, with
        // real days at indices 3 to 32.
        val count = firstDayOffset + daysInMonth + lastDayOffset
        for (index in 0 until count) {
            if (index in firstDayOffset..firstDayOffset + daysInMonth - 1) {
                val currentDateFormatted = dateFormat.format(currentDate.time)
                val price = data[currentDateFormatted]
                val enabledState = if (price == null) {
                    DateCellViewModel.EnabledState.DISABLED
                } else {
                    DateCellViewModel.EnabledState.ENABLED
                }

                val dateCellViewModel = DateCellViewModel(
                    enabledState,
                    true,
                    currentDate.timeInMillis,
                    currentDate.get(Calendar.DAY_OF_MONTH),
                    price
                )
                if (preselectedCells != null) {
                    val selectedCellType = preselectedCells[dateCellViewModel.timeMillis]
                    if (selectedCellType != null) {
                        dateCellViewModel.updateSelectedCellType(selectedCellType)
                        hasPreselectedCell = true
                    }
                }

                add(dateCellViewModel)
                currentDate.add(Calendar.DAY_OF_MONTH, 1)
            } else {
                // Padding cell: disabled, with -1 for millis and day number and no price.
                add(DateCellViewModel(DateCellViewModel.EnabledState.DISABLED, false, -1, -1, null))
            }
        }
    }

    val rows: List<IdentifiableBindingItem>
    val selectedRowIndex: Int

    init {
        var selectedIndex = -1
        // The cell count must be a multiple of seven, since each MonthRowViewModel reads seven
        // entries from its chunk. selectedIndex keeps the first row with a selection, or stays -1
        // if there is none.
        rows = cells.chunked(7).mapIndexed { index, it ->
            val rowViewModel = MonthRowViewModel(it, callback, monthString)
            if (selectedIndex == -1 && rowViewModel.hasSelectedDate()) {
                selectedIndex = index
            }
            rowViewModel
        }

        selectedRowIndex = selectedIndex
    }
}

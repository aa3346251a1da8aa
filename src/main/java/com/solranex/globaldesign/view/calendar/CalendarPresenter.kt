/*
 * Holds a calendar's date span, selected day and gathered day data, and turns them into render
 * calls on its Listener. loadData asks the DataProvider for the whole configured span; the caller
 * then passes the result to updateData, which merges it into selectedData and renders, while
 * selectTimestamp re-renders the same data with a new selection. Start, end and preselected dates
 * are cloned and cut to midnight, so later changes to the config's calendars do not reach the
 * presenter.
 */
package com.solranex.globaldesign.view.calendar

import com.solranex.globaldesign.view.calendar.config.CalendarConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class CalendarPresenter(
    protected val listener: Listener,
    protected val dataProvider: DataProvider,
    private val calendarConfig: CalendarConfig
) {

    protected val startCalendar = CalendarHelper.clearTime(calendarConfig.startDate.clone() as Calendar)
    protected val endCalendar = CalendarHelper.clearTime(calendarConfig.endDate.clone() as Calendar)

    protected var selectedTimestamp: Long? = calendarConfig.preSelectedDate?.let {
        CalendarHelper.clearTime(it.clone() as Calendar).timeInMillis
    }

    /**
     * Formats days as the yyyy-MM-dd keys used to look up data, in the start calendar's zone so
     * keys match the days the calendar shows.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = startCalendar.timeZone }
    }

    fun interface DataProvider {
        fun loadData(startDate: Calendar, endDate: Calendar)
    }

    fun interface Listener {
        fun render(
            dataState: DataState,
            startDate: Calendar?,
            endDate: Calendar?,
            selectedTimestamp: Long?,
            scroll: Boolean
        )
    }

    /**
     * data maps date keys to values; FlaggedState with loading set makes the view append a loader,
     * while PlainState and EmptyState make it append the error item.
     */
    sealed class DataState(val data: Map<String, String>?) {
        class PlainState(data: Map<String, String>) : DataState(data)
        class FlaggedState(data: Map<String, String>, val loading: Boolean) : DataState(data)
        object EmptyState : DataState(null)
    }

    /**
     * Gathers every non-empty batch passed to updateData; a later batch overwrites equal keys.
     */
    val selectedData: MutableMap<String, String> = LinkedHashMap()

    /**
     * True when any of the last selectionRange - 1 days of calEndDate's month has data. With
     * selectionRange 3 and April as end month it checks 04-30 and 04-29; a range of 1 or less
     * checks nothing and returns false.
     */
    protected fun hasDataForRange(calEndDate: Calendar, data: Map<String, String>): Boolean {
        for (day in 0 until calendarConfig.selectionRange - 1) {
            val cal = calEndDate.clone() as Calendar

            // move to the last day of the month, then step back day by day
            cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            cal.add(Calendar.DAY_OF_MONTH, -day)

            if (null != data[dateFormat.format(cal.time)]) {
                return true
            }
        }
        return false
    }

    /**
     * Renders an empty loading state without dates, then requests the data again.
     */
    open fun showLoading() {
        // Clear any existing data, show a loading indicator
        // will restart the whole calendar and load from the beginning
        listener.render(DataState.FlaggedState(emptyMap(), true), null, null, null, false)

        loadData()
    }

    open fun loadData() {
        // load all the data and present with calendar
        dataProvider.loadData(startCalendar, endCalendar)
    }

    /**
     * The live selectedData map is rendered, not a copy. When the last days of the end month have
     * data, the rendered end moves one month later so a range starting there has room.
     */
    open fun updateData(data: Map<String, String>, isEmpty: Boolean, animate: Boolean) {
        if (!isEmpty) {
            val calViewEndDate = endCalendar.clone() as Calendar
            if (hasDataForRange(calViewEndDate, data)) {
                // extend calendar by one month as we have data on last day(s) of end month
                calViewEndDate.add(Calendar.MONTH, 1)
            }
            selectedData.putAll(data)
            listener.render(
                DataState.FlaggedState(selectedData, false),
                startCalendar,
                calViewEndDate,
                selectedTimestamp,
                animate
            )
        } else {
            listener.render(DataState.EmptyState, null, null, null, animate)
        }
    }

    /**
     * Tapping the already selected day does nothing; a new day re-renders the held data with
     * scrolling on.
     */
    open fun selectTimestamp(timestamp: Long) {
        // Only trigger for new dates
        if (selectedTimestamp == null || timestamp != selectedTimestamp) {
            selectedTimestamp = timestamp

            updateData(selectedData, isEmpty = false, animate = true)
        }
    }
}

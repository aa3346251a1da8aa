/*
 * Loads calendar data for the range from startCalendar to endCalendar one piece at a time. The
 * constructor splits the range into month-aligned chunks and holds them in a queue, and each
 * dataProvider request asks for the chunk at the head of that queue. A chunk is removed only when
 * updateData reports success, so a failed chunk stays at the head and is what the next request
 * fetches. The state field lets resumeIfIdle request a new chunk only after the previous one has
 * arrived. Every render passes the data merged so far and a flag telling whether chunks remain.
 */
package com.solranex.globaldesign.view.calendar

import com.solranex.globaldesign.view.calendar.CalendarPresenter.DataProvider
import com.solranex.globaldesign.view.calendar.CalendarPresenter.DataState
import com.solranex.globaldesign.view.calendar.CalendarPresenter.Listener
import com.solranex.globaldesign.view.calendar.config.CalendarConfig
import java.util.Calendar
import java.util.LinkedList
import java.util.Queue

/**
 * Presenter that loads the calendar data between the start and end calendars in chunks of months.
 *
 * The first chunk spans [CalendarConfig.initialMonthsToLoad] months, every following chunk
 * [CalendarConfig.progressiveMonthsToLoad] months. The next chunk is requested through [resumeIfIdle].
 *
 * @see CalendarPresenter
 */

internal class DateRangePresenter(
    listener: Listener,
    dataProvider: DataProvider,
    calendarConfig: CalendarConfig

) : CalendarPresenter(listener, dataProvider, calendarConfig) {
    /**
     * Chunks still to load, as inclusive start and end pairs in date order; the head is the chunk
     * currently requested or the next one to request.
     */
    private val pendingRanges: Queue<Pair<Calendar, Calendar>> = LinkedList()
    private var state = LoadState.INITIAL
    /**
     * End of the loaded part of the range as reported to the listener; it is replaced by each
     * chunk's end as chunks arrive.
     */
    private var currentDate = endCalendar.clone() as Calendar

    init {
        var chunkStart = startCalendar.clone() as Calendar
        // Each chunk ends on the last day of a month, so every chunk after the first starts on the
        // 1st. Example: start 15 Jan with initialMonthsToLoad 3 gives 15 Apr, minus a day is 14
        // Apr, and moving to month end gives 30 Apr, so the next chunk starts 1 May. If the start
        // is not before endCalendar, the queue stays empty.
        while (chunkStart.before(endCalendar)) {
            var chunkEnd = chunkStart.clone() as Calendar
            chunkEnd.add(
                Calendar.MONTH, if (pendingRanges.isEmpty()) {
                    calendarConfig.initialMonthsToLoad
                } else {
                    calendarConfig.progressiveMonthsToLoad
                }
            )
            // Stepping back a day before taking the month's last day keeps a start on the 1st from
            // spilling into the next month: 1 May plus 3 months is 1 Aug, and minus a day is 31
            // Jul.
            chunkEnd.add(Calendar.DAY_OF_MONTH, -1)
            chunkEnd.set(Calendar.DAY_OF_MONTH, chunkEnd.getActualMaximum(Calendar.DAY_OF_MONTH))
            // The last chunk is clipped to endCalendar.
            if (chunkEnd.after(endCalendar)) {
                chunkEnd = endCalendar.clone() as Calendar
            }
            pendingRanges.add(chunkStart.clone() as Calendar to chunkEnd.clone() as Calendar)
            chunkEnd.add(Calendar.DAY_OF_MONTH, 1)
            chunkStart = chunkEnd
        }
    }

    override fun showLoading() {
        state = LoadState.LOADING
        // A head that still starts at startCalendar means nothing has loaded yet, so an empty
        // loading state without calendars is shown. Otherwise the loaded data stays visible with
        // the loading flag while the head chunk is fetched. With an empty queue nothing is
        // rendered or requested.
        if (pendingRanges.peek()?.first == startCalendar) {
            listener.render(
                DataState.FlaggedState(emptyMap(), true),
                null,
                null,
                null,
                false
            )
            loadData()
        } else {
            pendingRanges.peek()?.let {
                listener.render(
                    DataState.FlaggedState(selectedData, true),
                    startCalendar,
                    currentDate,
                    selectedTimestamp,
                    false
                )
                dataProvider.loadData(it.first, it.second)
            }
        }
    }

    override fun loadData() {
        state = LoadState.LOADING
        pendingRanges.peek()?.let { dataProvider.loadData(it.first, it.second) }
    }

    override fun updateData(
        data: Map<String, String>,
        error: Boolean,
        animate: Boolean
    ) {
        when {
            // A failure on the first chunk leaves nothing to show, so the empty state is rendered.
            error && pendingRanges.peek()?.first == startCalendar -> {
                state = LoadState.ERROR
                listener.render(
                    DataState.EmptyState,
                    startCalendar,
                    currentDate,
                    selectedTimestamp,
                    animate
                )
            }
            !error -> {
                selectedData.putAll(data)
                // The finished chunk leaves the queue and a copy of its end becomes currentDate.
                pendingRanges.poll()?.let { currentDate = it.second.clone() as Calendar }
                // After the last chunk, currentDate moves one month further when hasDataForRange
                // reports true for it.
                if (pendingRanges.isEmpty() && hasDataForRange(currentDate, selectedData)) {
                    currentDate.add(Calendar.MONTH, 1)
                }
                listener.render(
                    DataState.FlaggedState(selectedData, !pendingRanges.isEmpty()),
                    startCalendar,
                    currentDate,
                    selectedTimestamp,
                    animate
                )
                // IDLE lets resumeIfIdle request the next chunk; DONE stops further requests
                // through it.
                state = if (pendingRanges.isEmpty()) LoadState.DONE else LoadState.IDLE
            }
            else -> {
                // A later chunk failed. The data loaded so far is shown without the loading flag,
                // and the failed chunk stays at the head, so showLoading or loadData requests it
                // again. resumeIfIdle does nothing in this state.
                state = LoadState.ERROR
                listener.render(
                    DataState.PlainState(selectedData),
                    startCalendar,
                    currentDate,
                    selectedTimestamp,
                    animate
                )
            }
        }
    }

    override fun selectTimestamp(timestamp: Long) {
        // Re-renders only when the selection actually changes.
        if (timestamp != selectedTimestamp) {
            selectedTimestamp = timestamp
            dispatchState()
        }
    }

    private fun dispatchState() {
        listener.render(
            DataState.FlaggedState(selectedData, !pendingRanges.isEmpty()),
            startCalendar,
            currentDate,
            selectedTimestamp,
            scroll = true
        )
    }

    /**
     * Requests the next chunk only after the last one arrived and more remain. Calls made while a
     * chunk is loading are ignored, so repeated calls do not request the same chunk again.
     */
    fun resumeIfIdle() {
        if (state == LoadState.IDLE) {
            state = LoadState.LOADING
            pendingRanges.peek()?.let { dataProvider.loadData(it.first, it.second) }
        }
    }

    internal enum class LoadState {
        INITIAL,
        ERROR,
        LOADING,
        IDLE,
        DONE
    }
}

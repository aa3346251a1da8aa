/*
 * Binds a calendar to a RecyclerView. setup shows the configured base items plus a loader, picks a
 * presenter and asks it to load; data given to updateData goes to the presenter, which calls back
 * render, and bindState rebuilds the whole item list of month headers, week headers and day rows.
 * Adapter updates compare item by item, so unchanged items stay in place. Day taps and retry taps
 * go back through the presenter, and reaching the last item asks a DateRangePresenter to resume.
 */
package com.solranex.globaldesign.view.calendar

import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.ItemAdapter
import com.solranex.globaldesign.view.calendar.cell.DateCellViewModel
import com.solranex.globaldesign.view.calendar.config.CalendarConfig
import com.solranex.globaldesign.view.calendar.month.CalendarMonth
import com.solranex.globaldesign.view.calendar.month.MonthHeaderViewModel
import com.solranex.globaldesign.view.calendar.month.MonthRowViewModel
import com.solranex.globaldesign.view.calendar.week.WeekHeaderViewModel
import java.util.Calendar

class CalendarView(
    // Configuration
    private val calendarConfig: CalendarConfig,
    private val listener: OnDateSelectedListener,
    private val provider: CalendarPresenter.DataProvider,
    private val recyclerView: RecyclerView
) : BaseObservable(), CalendarPresenter.Listener {

    fun interface OnDateSelectedListener {
        fun onDateSelected(timestamp: Long, position: Int)
    }

    /**
     * Null until setup runs, so day taps, retries and updateData do nothing before then.
     */
    private var presenter: CalendarPresenter? = null

    /**
     * A tap goes to the presenter, which re-renders and so reaches listener.onDateSelected through
     * bindState.
     */
    private val monthListener = MonthRowViewModel.OnDateClickListener {
        presenter?.selectTimestamp(it)
    }

    private val errorRetryListener = CalendarUpdater { presenter?.showLoading() }

    // Data
    val adapter = ItemAdapter(null)

    /**
     * Change animations are turned off so the setItem replacements made by updateAdapter do not
     * crossfade.
     */
    init {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        // When the last adapter item is visible, a DateRangePresenter is asked to resume; a plain
        // CalendarPresenter is not called.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // reached the end of the list, load further months
                if (lastVisibleItem == totalItemCount - 1) {
                    (presenter as? DateRangePresenter)?.resumeIfIdle()
                }
            }
        })

        // initialize adapter with calendar config.
        calendarConfig.baseObservables.also {
            // Shows the configured base items before any data arrives.
            updateAdapter(it)
        }
    }

    fun setup() {

        // The loader uses loaderText as both id and message, equal to the one bindState adds, so
        // updateAdapter keeps it in place when a loading render follows.
        val observables = mutableListOf<BaseBindingItem>().apply {
            // Base calendar config observables
            addAll(calendarConfig.baseObservables)

            // Loading indicator
            add(
                CalendarLoadingStateBaseObservable(
                    calendarConfig.loaderText,
                    calendarConfig.loaderText
                )
            )
        }

        updateAdapter(items = observables)

        // Progressive loading is chosen only when both month counts are positive; otherwise the
        // whole span is requested at once.
        val calendarPresenter = if (calendarConfig.initialMonthsToLoad > 0 && calendarConfig.progressiveMonthsToLoad > 0) {
            DateRangePresenter(this, provider, calendarConfig)
        } else {
            CalendarPresenter(this, provider, calendarConfig)
        }
        presenter = calendarPresenter
        calendarPresenter.loadData()
    }

    fun updateData(data: Map<String, String>, isEmpty: Boolean) {
        // Updates under a DateRangePresenter render without scrolling.
        presenter?.updateData(data, isEmpty, animate = presenter !is DateRangePresenter)
    }

    override fun render(
        dataState: CalendarPresenter.DataState,
        startDate: Calendar?,
        endDate: Calendar?,
        selectedTimestamp: Long?,
        scroll: Boolean
    ) {
        bindState(dataState, startDate, endDate, selectedTimestamp, scroll)
    }

    /**
     * A shorter new list clears and refills the adapter; otherwise each position is compared by
     * equality, differing items are replaced and extra ones appended. Current [A, B] and new [A,
     * C, D] replaces B with C and appends D.
     */
    private fun updateAdapter(items: List<BaseBindingItem>) {
        val currentSize = adapter.itemCount
        val sizeToUpdate = items.size

        if (currentSize > sizeToUpdate) {
            adapter.clearItems()
            adapter.addItems(items.toTypedArray())
        } else {
            for (i in 0 until sizeToUpdate) {
                if (i > adapter.itemCount - 1) {
                    adapter.addItem(items[i])
                } else if (adapter.getItem(i) != items[i]) {
                    adapter.setItem(i, items[i])
                }
            }
        }
    }

    /**
     * Maps each selected day's millis to its cell shape. With range 3 and the 10th selected: 10th
     * LEFT, 11th IN_RANGE, 12th RIGHT; a range of 1 gives one SINGLE entry. Days are stepped on a
     * clone of the config start calendar, so its zone sets the day boundaries.
     */
    private fun buildSelectionMap(timestamp: Long, selectionRange: Int): Map<Long, DateCellViewModel.SelectedCellType> {
        return mutableMapOf<Long, DateCellViewModel.SelectedCellType>().also {
            if (calendarConfig.selectionRange == 1) {
                it[timestamp] = DateCellViewModel.SelectedCellType.SINGLE
            } else {
                for (i in 0 until selectionRange) {
                    val cal = calendarConfig.startDate.clone() as Calendar
                    cal.timeInMillis = timestamp
                    cal.add(Calendar.DAY_OF_MONTH, i)

                    it[cal.timeInMillis] = when (i) {
                        0 -> DateCellViewModel.SelectedCellType.LEFT
                        selectionRange - 1 -> DateCellViewModel.SelectedCellType.RIGHT
                        else -> DateCellViewModel.SelectedCellType.IN_RANGE
                    }
                }
            }
        }
    }

    private fun bindState(
        dataState: CalendarPresenter.DataState,
        startCalendar: Calendar?,
        endCalendar: Calendar?,
        selectedTimestamp: Long?,
        scroll: Boolean
    ) {
        val observables = mutableListOf<BaseBindingItem>()

        // Base calendar config observables
        observables.addAll(calendarConfig.baseObservables)

        var scrollToPosition = -1

        // Months are drawn only when the state carries dates and data, so EmptyState and the state
        // rendered by showLoading skip them.
        if (null != startCalendar && null != endCalendar && null != dataState.data) {
            // if selected timestamp isn't null, we have a selection
            val selectionMap = selectedTimestamp?.let { buildSelectionMap(it, calendarConfig.selectionRange) }

            // ignore the times for the calendar date calculations
            val calStart = startCalendar.clone() as Calendar
            CalendarHelper.clearTime(calStart)

            val calEnd = endCalendar.clone() as Calendar
            CalendarHelper.clearTime(calEnd)

            // The count includes both end months, so the loop draws every month from start through
            // end.
            val numMonths = CalendarHelper.monthsBetween(calStart.time, calEnd.time)

            for (i in 0 until numMonths) {

                // calStart moves on one month per pass and is the month handed to CalendarMonth.
                val calendarMonth = CalendarHelper.formatMonthLabel(calStart, calendarConfig.monthLabels)

                // add month header
                observables.add(MonthHeaderViewModel(calendarMonth))

                // add week header row
                observables.add(WeekHeaderViewModel(calendarConfig, calendarMonth))

                // add calendar rows
                CalendarMonth(
                    month = calStart,
                    data = dataState.data,
                    callback = monthListener,
                    monthString = calendarMonth,
                    preselectedCells = selectionMap
                ).apply {
                    // get position for scrolling to selection
                    if (scrollToPosition == -1 && selectedRowIndex != -1) {
                        // Rows are appended right after the current items, so this is the selected
                        // row's final position. With two base items and one month's two headers
                        // the size is 4, and selected row index 2 gives 6. Only the first month
                        // holding the selection counts.
                        scrollToPosition = observables.size + selectedRowIndex
                    }
                    observables.addAll(rows)
                }

                calStart.add(Calendar.MONTH, 1)
            }
        }

        when {
            (dataState is CalendarPresenter.DataState.PlainState ||
                    dataState == CalendarPresenter.DataState.EmptyState) -> {
                // PlainState and EmptyState both end the list with the error item, whose retry
                // restarts loading through showLoading.
                observables.add(
                    CalendarErrorStateBaseObservable(
                        errorTitle = calendarConfig.errorStateTitle,
                        errorDesc = calendarConfig.errorStateDescription,
                        errorRetryText = calendarConfig.errorStateCtaText,
                        callback = errorRetryListener,
                    )
                )
            }
            (dataState is CalendarPresenter.DataState.FlaggedState) -> {
                // A FlaggedState that is not loading adds nothing after the months.
                if (dataState.loading) {
                    observables.add(
                        CalendarLoadingStateBaseObservable(
                            calendarConfig.loaderText,
                            calendarConfig.loaderText
                        )
                    )
                }
            }
        }

        // The adapter is updated before scrolling, so a requested scroll puts the selected row 200
        // pixels below the list's top edge.
        updateAdapter(items = observables)

        // scroll to selected row - timestamp
        if (scroll) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(scrollToPosition, 200)
        }

        // callback to interested party
        selectedTimestamp?.also {
            // Fires on every render that has a selection, not only on taps; the position is -1
            // when no drawn row holds the selection.
            listener.onDateSelected(it, scrollToPosition)
        }
    }

    companion object
}

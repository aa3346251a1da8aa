/*
 * Shows a single month in a 7-column grid, building a new CalendarAdapter for each month.
 * setDateRange and setOnDateChangeListener must come before setCalendar, because only then does
 * setCalendar push the range into the adapter and report navigation state to the
 * DateTimeWizardView. Month steps publish the new month's formatted label on a BehaviorSubject
 * before switching, and a day click's DateChangePayload is forwarded to the listener as millis.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.utils.CalendarUtils;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

/**
 * Grid showing a single month of days, with dates represented as millis.
 */
public class VariablePriceCalendar extends RecyclerView {
    private CalendarAdapter adapter;
    private DateTimeWizardView onDateChangeListener;
    /**
     * Millis within the shown month; setCalendar ignores a timestamp in the same month.
     */
    private long currentMonthMillis;
    private Date startDate;
    private Date endDate;
    private Date selectedDate;
    /**
     * Being a BehaviorSubject, it replays the latest month label to each new subscriber of
     * getDateChanges.
     */
    private io.reactivex.subjects.BehaviorSubject<String> dateSubject = io.reactivex.subjects.BehaviorSubject.create();

    public VariablePriceCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        // Seven columns match the adapter's seven header cells and each week row.
        setLayoutManager(new GridLayoutManager(getContext(), 7));
        setHasFixedSize(true);
    }

    private void applyDateRange() {
        adapter.setDateRange(startDate, endDate);
        updateNavigationState();
    }

    private void updateNavigationState() {
        Calendar currentMonth = Calendar.getInstance();
        currentMonth.setTimeInMillis(currentMonthMillis);
        // Previous is possible when the range starts before the shown month's millis, and next
        // when it ends after the end of the shown month.
        boolean canNavigatePrevious = startDate.getTime() < currentMonthMillis;
        boolean canNavigateNext = endDate.getTime() > DateUtils.endOfMonth(currentMonth).getTimeInMillis();
        onDateChangeListener.setSkuSelectorsVisible(canNavigatePrevious);
        onDateChangeListener.setCalendarVisible(canNavigateNext);
    }

    public io.reactivex.Observable<String> getDateChanges() {
        return dateSubject;
    }

    public void setDateRange(Date start, Date endDate) {
        this.startDate = start;
        // Only stored here; it takes effect on the next setCalendar.
        this.endDate = endDate;
    }

    public void showNextMonth() {
        long nextMonth = CalendarUtils.addMonths(currentMonthMillis, 1);
        dateSubject.onNext(CalendarUtils.formatMonthYear(nextMonth));
        setCalendar(nextMonth);
    }

    public void showPreviousMonth() {
        long previousMonth = CalendarUtils.addMonths(currentMonthMillis, -1);
        dateSubject.onNext(CalendarUtils.formatMonthYear(previousMonth));
        setCalendar(previousMonth);
    }

    public void setCalendar(long timestamp) {
        // Unset timestamps are rejected outright.
        if (CalendarUtils.isUnset(timestamp)) {
            throw new IllegalArgumentException("Invalid timestamp value");
        } else if (CalendarUtils.isSameMonth(timestamp, currentMonthMillis)) {
            Timber.w("Same month found, aborting");
            return;
        }

        // Carries the selected day across month changes; the new adapter highlights it only if it
        // falls in the new month.
        if (adapter != null && adapter.getSelectedDate() != null) {
            selectedDate = adapter.getSelectedDate();
        }
        currentMonthMillis = timestamp;
        adapter = new CalendarAdapter(getContext(), currentMonthMillis, selectedDate);
        // Turns the adapter's payload notification for a newly selected day into a listener
        // callback; notifications without that payload are ignored.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                if (onDateChangeListener == null) return;
                if (payload instanceof CalendarAdapter.DateChangePayload) {
                    CalendarAdapter.DateChangePayload changePayload = (CalendarAdapter.DateChangePayload) payload;
                    onDateChangeListener.onDateMillisChanged(changePayload.millis);
                }
            }
        });
        // updateNavigationState dereferences both range dates and the listener, so the range is
        // applied only when all three are set.
        if (startDate != null && endDate != null && onDateChangeListener != null) {
            applyDateRange();
        }
        setAdapter(adapter);
    }

    public void setOnDateChangeListener(DateTimeWizardView listener) {
        this.onDateChangeListener = listener;
    }

    /**
     * Shows the month grid.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Redraws the days of the shown month (their prices and availability changed).
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Base for a one-month calendar grid. It tracks the first day of the shown month, a selected date,
 * previous/next flags and the day cells. It fills a bound ItemAdapter with seven weekday headers
 * followed by those cells. Weeks run Sunday to Saturday, and getFirstDayInCurrentCalendar and
 * getLastDayInCurrentCalendar widen the month to whole weeks. Month and weekday labels come from
 * the config returned by CartInventoryErrors, and subclasses supply setActionCallback.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.calendar;

import android.annotation.SuppressLint;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class CalendarViewModel extends BaseBindingItem {

    /**
     * update adds these after the headers, so their list order is their display order.
     */
    public List<CalendarItemViewModel> dayOptions = new ArrayList<>();
    public ItemAdapter dataBoundAdapter;
    public String calendarLabel;
    public CalendarActionCallback actionCallback;
    /**
     * Midnight on the 1st of the shown month; the label and the grid bounds are all derived from
     * it.
     */
    public Calendar firstDayInCurrentMonth;
    /**
     * Null means no date is chosen; setting it changes no cell's selected flag.
     */
    public Calendar selectedDate;
    public boolean previousEnabled;
    public boolean nextEnabled;

    public CalendarViewModel() {
        // Truncates the current time to midnight on the 1st of this month.
        firstDayInCurrentMonth = Calendar.getInstance();
        firstDayInCurrentMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstDayInCurrentMonth.set(Calendar.HOUR_OF_DAY, 0);
        firstDayInCurrentMonth.set(Calendar.MINUTE, 0);
        firstDayInCurrentMonth.set(Calendar.SECOND, 0);
        firstDayInCurrentMonth.set(Calendar.MILLISECOND, 0);
        selectedDate = null;
        // Runs in the constructor, so the label config is read as soon as any instance is created.
        updateCalendarLabel();
    }

    public abstract void setActionCallback();

    public void update() {
        // Without an adapter the cells are kept but nothing is shown, and a later
        // setDataBoundAdapter does not call update itself.
        if (dataBoundAdapter != null) {
            // Clearing first stops repeated updates from stacking duplicate rows; the headers go
            // in before the cells.
            dataBoundAdapter.clearItems();
            dataBoundAdapter.addItems(getDayOfWeekHeaders().toArray());
            dataBoundAdapter.addItems(dayOptions.toArray());
        }
    }

	public String getCalendarLabel() {
        return calendarLabel;
    }

    public void setCalendarLabel(String label) {
        calendarLabel = label;
        notifyPropertyChanged(144);
    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    public void setDataBoundAdapter(ItemAdapter dataBoundAdapter) {
        this.dataBoundAdapter = dataBoundAdapter;
        notifyPropertyChanged(284);
    }

    public List<DayOfWeekHeaderViewModel> getDayOfWeekHeaders() {
        // Built anew on each call, Sunday first, to match the DAY_OF_WEEK offset used by
        // getDaysToShowFromPreviousMonth.
        List<DayOfWeekHeaderViewModel> dayOfWeekHeaderViewModels = new ArrayList<>();
        dayOfWeekHeaderViewModels.add(new DayOfWeekHeaderViewModel(CartInventoryErrors.getTridionConfig()
                .getDaySunLabel()));
        dayOfWeekHeaderViewModels.add(new DayOfWeekHeaderViewModel(CartInventoryErrors.getTridionConfig()
                .getDayMonLabel()));
        dayOfWeekHeaderViewModels.add(new DayOfWeekHeaderViewModel(CartInventoryErrors.getTridionConfig()
                .getDayTueLabel()));
        dayOfWeekHeaderViewModels.add(new DayOfWeekHeaderViewModel(CartInventoryErrors.getTridionConfig()
                .getDayWedLabel()));
        dayOfWeekHeaderViewModels.add(new DayOfWeekHeaderViewModel(CartInventoryErrors.getTridionConfig()
                .getDayThrLabel()));
        dayOfWeekHeaderViewModels.add(new DayOfWeekHeaderViewModel(CartInventoryErrors.getTridionConfig()
                .getDayFriLabel()));
        dayOfWeekHeaderViewModels.add(new DayOfWeekHeaderViewModel(CartInventoryErrors.getTridionConfig()
                .getDaySatLabel()));
        return dayOfWeekHeaderViewModels;
    }

    public void setDates(List<CalendarItemViewModel> dates) {
        // Copies the given list, so later changes to that list do not reach the grid.
        dayOptions.clear();
        dayOptions.addAll(dates);
        update();
    }

    public void clear() {
        dayOptions.clear();
        if (dataBoundAdapter != null) {
            dataBoundAdapter.clearItems();
        }
    }

    public Calendar getFirstDayInCurrentMonth() {
        return firstDayInCurrentMonth;
    }

    public void setFirstDayInCurrentMonth(Calendar firstDayInCurrentMonth) {
        // Stores the caller's Calendar itself and only refreshes the label. The week offsets
        // assume it is the 1st of a month, and the day cells must be reloaded separately.
        this.firstDayInCurrentMonth = firstDayInCurrentMonth;
        updateCalendarLabel();
    }

    public Calendar getFirstDayInCurrentCalendar() {
        Calendar calendar = (Calendar) getFirstDayInCurrentMonth().clone();
        // If the 1st falls on a Wednesday, DAY_OF_WEEK is 4, so three days are subtracted and the
        // grid starts on the Sunday before.
        calendar.add(Calendar.DAY_OF_MONTH, -getDaysToShowFromPreviousMonth(getFirstDayInCurrentMonth()));
        return calendar;
    }

    public Calendar getLastDayInCurrentMonth() {
        Calendar calendar = (Calendar) firstDayInCurrentMonth.clone();
        // getActualMaximum accounts for month length, for example giving 29 for February in a leap
        // year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    public Calendar getLastDayInCurrentCalendar() {
        Calendar calendar = (Calendar) getLastDayInCurrentMonth().clone();
        calendar.add(Calendar.DAY_OF_MONTH, getDaysToShowFromNextMonth(getFirstDayInCurrentMonth()));
        return calendar;
    }

    public void setSelectedDate(Calendar date) {
        selectedDate = date;
    }

    public void setSelectedDate(Date date) {
        // Wraps the Date in a new Calendar and keeps its time of day rather than truncating it to
        // midnight.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        this.selectedDate = selectedDate;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public void clearSelectedDate() {
        selectedDate = null;
    }

    public int getDaysToShowFromPreviousMonth(Calendar firstDayOfSelectedMonth) {
        Calendar calendar = (Calendar) firstDayOfSelectedMonth.clone();
        // Calendar counts SUNDAY as 1 through SATURDAY as 7, so this gives 0 for a month starting
        // on Sunday and 6 for one starting on Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public int getDaysToShowFromNextMonth(Calendar firstDayOfSelectedMonth) {
        Calendar calendar = (Calendar) firstDayOfSelectedMonth.clone();
        // A month ending on a Thursday (5) needs 7 − 5 = 2 days from the next month to reach
        // Saturday; a month ending on Saturday needs none.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return 7 - calendar.get(Calendar.DAY_OF_WEEK);
    }

    public boolean isPreviousEnabled() {
        return previousEnabled;
    }

    public void setPreviousEnabled(boolean previousEnabled) {
        this.previousEnabled = previousEnabled;
        notifyPropertyChanged(845);
    }

    public boolean isNextEnabled() {
        return nextEnabled;
    }

    public void setNextEnabled(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
        notifyPropertyChanged(733);
    }

    @SuppressLint("SwitchIntDef")
	public void updateCalendarLabel() {
        String title;
        String year = String.valueOf(firstDayInCurrentMonth.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0 for January; the label becomes the configured month name, a
        // space and the year.
        switch (firstDayInCurrentMonth.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
                title = CartInventoryErrors.getTridionConfig().getMonthJanuaryLabel() + " " + year;
                break;
            case Calendar.FEBRUARY:
                title = CartInventoryErrors.getTridionConfig().getMonthFebruaryLabel() + " " + year;
                break;
            case Calendar.MARCH:
                title = CartInventoryErrors.getTridionConfig().getMonthMarchLabel() + " " + year;
                break;
            case Calendar.APRIL:
                title = CartInventoryErrors.getTridionConfig().getMonthAprilLabel() + " " + year;
                break;
            case Calendar.MAY:
                title = CartInventoryErrors.getTridionConfig().getMonthMayLabel() + " " + year;
                break;
            case Calendar.JUNE:
                title = CartInventoryErrors.getTridionConfig().getMonthJuneLabel() + " " + year;
                break;
            case Calendar.JULY:
                title = CartInventoryErrors.getTridionConfig().getMonthJulyLabel() + " " + year;
                break;
            case Calendar.AUGUST:
                title = CartInventoryErrors.getTridionConfig().getMonthAugustLabel() + " " + year;
                break;
            case Calendar.SEPTEMBER:
                title = CartInventoryErrors.getTridionConfig().getMonthSeptemberLabel() + " " + year;
                break;
            case Calendar.OCTOBER:
                title = CartInventoryErrors.getTridionConfig().getMonthOctoberLabel() + " " + year;
                break;
            case Calendar.NOVEMBER:
                title = CartInventoryErrors.getTridionConfig().getMonthNovemberLabel() + " " + year;
                break;
            case Calendar.DECEMBER:
                title = CartInventoryErrors.getTridionConfig().getMonthDecemberLabel() + " " + year;
                break;
            default:
                title = "ERROR";
                break;
        }
        // Goes through the setter so the bound title view is notified.
        setCalendarLabel(title);
    }
}

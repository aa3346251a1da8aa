/*
 * Backs the add-on date step's month calendar: one cell per day of a grid around
 * firstDayInCurrentMonth, with inventory availability maps deciding which days are selectable,
 * which show times they list and which legend colours they get. The context constructor reads
 * labels, the rolling availability window, an earlier selected date and legend entries from
 * AddOnsState, then builds a grid with no inventory. updateCalendarDates rebuilds the grid once
 * availability data arrives. Taps go through itemCallback, which moves the selection, records
 * selectedDate, notifies actionCallback and shows that day's times.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarLegendItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemCallback;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityDate;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityInvEvent;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class AddOnCalendarViewModel extends CalendarViewModel {

    /**
     * Days past today's midnight that stay selectable when the product gives no rolling
     * availability of its own.
     */
    private static final int DEFAULT_ROLLING_AVAILABILITY = 180;
    /**
     * Comma-separated show times of the tapped or auto-selected day.
     */
    String availableTimes;
    String availableTimesLabel;

    /**
     * Handles a tap on a cell. getCalendar also calls it for auto selection, so rebuilding the
     * grid while selectedDate matches an enabled day also calls actionCallback.onApplyClick.
     */
    private final CalendarItemCallback itemCallback = new CalendarItemCallback() {
        @Override
        public void onItemClick(CalendarItemViewModel item) {
            // Clear the old highlight first, so only the newest cell stays marked.
            if (null != selectedOption) {
                selectedOption.setSelected(false);
            }
            item.setSelected(true);
            selectedOption = item;

            // Set selected date
            selectedDate = item.getDate();

            actionCallback.onApplyClick(AddOnCalendarViewModel.this);

            // The item's description holds that day's joined show times, as built by
            // getDescription.
            setAvailableTimes(item.getDescription());
        }
    };


    /**
     * Cell currently highlighted. getCalendar reassigns it only when selectedDate lands on an
     * enabled cell of the new grid.
     */
    CalendarItemViewModel selectedOption;

    /**
     * Colour ints resolved from resources in the context constructor. The disabled pair goes to
     * cells that cannot be chosen, and the default pair to enabled cells with no matching legend
     * entry.
     */
    int colorBackgroundDefault;
    int colorBackgroundDisabled;
    int textColorDefault;
    int textColorDisabled;

    String title;
    String description;
    String calenderLegendLabel;
    String selectDateLabel;
    /**
     * Legend entries keyed by inventory part number; the colour lookups match each event's part
     * number against these keys.
     */
    LinkedHashMap<String, AddOnCalendarLegendItemModel> legendMap;

    /**
     * Last selectable day, inclusive, normally at midnight.
     */
    Calendar maxRollingAvailabilityDate;

    /**
     * Filled only by the context constructor and left out of the parcel, so a restored model has
     * an empty legend adapter.
     */
    private ItemAdapter legendAdapter = new ItemAdapter(null);

    boolean showAvailableTimes;

    /**
     * Also the restore path used by the parcel wrapper; it assigns no actionCallback. It clones
     * firstDayInCurrentMonth, so that field must already be set when this body runs.
     */
    AddOnCalendarViewModel() {
        setActionCallback();
        maxRollingAvailabilityDate  = (Calendar) firstDayInCurrentMonth.clone();
        // By default, sets max rolling availability date to 6 months from the first day of the current month
        maxRollingAvailabilityDate.add(Calendar.MONTH, 6);
    }

    AddOnCalendarViewModel(Context context,
                           final AddOnDateSelectionCallback actionCallback,
                           AddOnsState addOnsState) {

        // Runs the no-arg setup first, so the day adapter and a default window exist before state
        // is applied.
        this();

        this.actionCallback = actionCallback;

        colorBackgroundDefault = ContextCompat.getColor(context, android.R.color.white);
        colorBackgroundDisabled = ContextCompat.getColor(context, R.color.custom_calendar_disabled);

        textColorDefault = ContextCompat.getColor(context, R.color.custom_calendar_date_text_color_default);
        textColorDisabled = ContextCompat.getColor(context, R.color.custom_calendar_date_text_color_default);

        TridionConfig tridionConfig =CartInventoryErrors.getTridionConfig();
        calenderLegendLabel = tridionConfig.getCalendarLegendLabel();
        availableTimesLabel = tridionConfig.getAvailableTimesLabel();
        // Replaces the six-month default with 180 days from today's midnight; a product-specific
        // value, if present, replaces that in turn.
        setRollingAvailability(DEFAULT_ROLLING_AVAILABILITY);

        // The constructor could be invoked when addOnsState is null, i.e. no data
        if (null != addOnsState) {
            if (null != addOnsState.getPersonalizationExtrasProduct() && null != addOnsState.getPersonalizationExtrasProduct().getRollingAvailability()) {
                setRollingAvailability(addOnsState.getPersonalizationExtrasProduct().getRollingAvailability());
            }
            Date selectedDateFromState = addOnsState.getSelectedDate();
            // An earlier chosen date takes precedence: the grid opens on its month, with
            // firstDayInCurrentMonth moved to the 1st of that month at midnight.
            if (null != selectedDateFromState) {
                setSelectedDate(selectedDateFromState);
                Calendar calendarFromState = Calendar.getInstance();
                calendarFromState.setTime(selectedDateFromState);

                // Show the month of the selected date
                firstDayInCurrentMonth.set(Calendar.MONTH, calendarFromState.get(Calendar.MONTH));
                firstDayInCurrentMonth.set(Calendar.YEAR, calendarFromState.get(Calendar.YEAR));
                firstDayInCurrentMonth.set(Calendar.DAY_OF_MONTH, 1);
                firstDayInCurrentMonth = DateUtils.clearTime(firstDayInCurrentMonth);
            } else if (null != addOnsState.getPersonalizationExtrasProduct()) {
                // default calendar start at first available date
                Date calendarStartDate = addOnsState.getPersonalizationExtrasProduct().getCalendarStartDate();
                // The start date moves the view only when it lies strictly after the current first
                // day and before maxRollingAvailabilityDate, which is why the window is set before
                // this check. A start date past the window end leaves the calendar on the current
                // month.
                if (null != calendarStartDate
                        && calendarStartDate.after(firstDayInCurrentMonth.getTime()) && calendarStartDate.before(maxRollingAvailabilityDate.getTime())) {
                    Calendar firstAvailableCal = Calendar.getInstance();
                    firstAvailableCal.setTime(calendarStartDate);
                    firstDayInCurrentMonth.set(Calendar.MONTH, firstAvailableCal.get(Calendar.MONTH));
                    firstDayInCurrentMonth.set(Calendar.YEAR, firstAvailableCal.get(Calendar.YEAR));
                    firstDayInCurrentMonth = DateUtils.clearTime(firstDayInCurrentMonth);
                }
            }

            // The extras product should have TridionLabelSpec
            TridionLabelSpec tridionLabelSpec = addOnsState.getProductTridionSpec();
            if (null != tridionLabelSpec) {
                title = tridionLabelSpec.getTitle();
                description = tridionLabelSpec.getDateSectionSummary();
                selectDateLabel = tridionLabelSpec.getDateSelectorHeading();
            }

            // Build legend data of the calendar
            legendMap = AddOnCalendarLegendItemModel.from(addOnsState.getPersonalizationExtrasProduct());
            // One legend row per entry, in the map's insertion order.
            for (AddOnCalendarLegendItemModel legendItemModel : legendMap.values()) {
                legendAdapter.addItem(new CalendarLegendItemViewModel(legendItemModel));
            }

            // Whether the times section shows depends on whether the product state has a time
            // control.
            setShowAvailableTimes(addOnsState.hasTimeUiControl());
        }

        // An empty inventory list gives every cell an empty description, so this first grid shows
        // all days disabled until updateCalendarDates receives data.
        updateCalendarDates(new ArrayList<>());
        updateCalendarLabel();
    }


    /**
     * Installs a fresh day adapter wired to itemCallback and refreshes. The no-arg constructor
     * calls it, so every instance, restored ones included, gets the tap handler.
     */
    @Override
    public void setActionCallback() {
        setDataBoundAdapter(new ItemAdapter(itemCallback));
        update();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_on_select_date;
    }

    /**
     * Each map in the list is keyed by dates formatted yyyy-MM-dd. The whole grid is rebuilt, and
     * setDates replaces the earlier cells.
     */
    void updateCalendarDates(List<Map<String, PriceInventoryEventAvailabilityDate>> inventoryDateMapList) {
        setDates(getCalendar(inventoryDateMapList));
    }


    private List<CalendarItemViewModel> getCalendar(List<Map<String, PriceInventoryEventAvailabilityDate>> inventoryDateMapList) {

        List<CalendarItemViewModel> calendarItems = new ArrayList<>();

        // Get min/max of dates to show in calendar
        int maxDate = firstDayInCurrentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int numOfDaysPreviousMonth = getDaysToShowFromPreviousMonth(firstDayInCurrentMonth);
        int numOfDaysNextMonth = getDaysToShowFromNextMonth(firstDayInCurrentMonth);

        // Get start of today
        Calendar nowCal = Calendar.getInstance();
        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);

        // i is a day offset from firstDayInCurrentMonth, so i = 0 is that day itself. For a 30-day
        // month with 3 leading and 2 trailing days, i runs from -3 to 31, giving 35 cells.
        for (int i = -numOfDaysPreviousMonth; i <= maxDate + numOfDaysNextMonth - 1; i++) {

            Calendar calendarDate = (Calendar) firstDayInCurrentMonth.clone();
            calendarDate.add(Calendar.DATE, i);

            // The key used to look this day up in every inventory map.
            String calendarDateFormatted = DateUtils.formatDate("yyyy-MM-dd", calendarDate.getTime());

            CalendarItemViewModel item = new CalendarItemViewModel(calendarDate, Integer.toString(calendarDate.get(Calendar.DAY_OF_MONTH)));

            item.setDescription(getDescription(inventoryDateMapList, calendarDateFormatted));

            boolean shouldEnabled = false;

            // An empty description means no available event on this day has a time, so the cell
            // stays disabled.
            if (!TextUtils.isEmpty(item.getDescription())) {
                boolean isAvailable = false;
                // Date is not before today, and datemap list is not empty
                if (!calendarDate.before(nowCal) && inventoryDateMapList != null && inventoryDateMapList.size() > 0) {
                    for (Map<String, PriceInventoryEventAvailabilityDate> priceInventoryEventAvailabilityDateMap : inventoryDateMapList) {
                        PriceInventoryEventAvailabilityDate availabilityDate = priceInventoryEventAvailabilityDateMap.get(calendarDateFormatted);
                        if (null != availabilityDate) {
                            for (PriceInventoryEventAvailabilityInvEvent eventAvailabilityInvEvent : availabilityDate.getPriceInventoryEventAvailabilityInvEvents()) {
                                if (null != eventAvailabilityInvEvent.getStartDate() && eventAvailabilityInvEvent.getStartDate().after(new Date()) && eventAvailabilityInvEvent.isInventoryEventAvailable()) {
                                    isAvailable = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // The window end is inclusive: a cell exactly at maxRollingAvailabilityDate is
                // enabled, and the following day is not.
                shouldEnabled = (isAvailable && (calendarDate.before(maxRollingAvailabilityDate) || calendarDate.equals(maxRollingAvailabilityDate)));
                item.setEnabled(shouldEnabled, shouldEnabled);
            } else {
                item.setEnabled(false, false);
            }

            // Update text color of the date
            item.setTextColor(getTextColor(shouldEnabled, inventoryDateMapList, calendarDateFormatted));

            // Update background color of the date cell
            item.setBackground(getBackgroundColor(shouldEnabled, inventoryDateMapList, calendarDateFormatted));

            // Perform initial auto selection
            if (shouldEnabled && selectedDate != null && calendarDate.equals(selectedDate)) {
                // Calendar.equals compares the instant and the calendar settings, so selectedDate
                // must match the cell exactly. The onItemClick call then reselects the cell,
                // replaces availableTimes with this day's times and fires onApplyClick.
                item.setSelected(true);
                selectedOption = item;
                setAvailableTimes(availableTimes);
                itemCallback.onItemClick(item);
            }

            calendarItems.add(item);
        }


        return calendarItems;
    }

    /**
     * Disabled cells get textColorDisabled. Otherwise the first event on that date, across all
     * maps in order, whose part number has a legend entry decides the colour; with no match it
     * falls back to textColorDefault.
     */
    private int getTextColor(boolean dateEnabled, List<Map<String, PriceInventoryEventAvailabilityDate>> inventoryDateMapList, String selectedDate) {
        if (!dateEnabled) {
            return textColorDisabled;
        } else {
            List<PriceInventoryEventAvailabilityDate> priceInventoryEventAvailabilityDates = new ArrayList<>();
            for (Map<String, PriceInventoryEventAvailabilityDate> priceInventoryEventAvailabilityDateMap : inventoryDateMapList) {
                priceInventoryEventAvailabilityDates.add(priceInventoryEventAvailabilityDateMap.get(selectedDate));
            }

            for (PriceInventoryEventAvailabilityDate availabilityDate : priceInventoryEventAvailabilityDates) {
                if (null != availabilityDate) {
                    List<PriceInventoryEventAvailabilityInvEvent> priceInventoryEventAvailabilityInvEvents = availabilityDate.getPriceInventoryEventAvailabilityInvEvents();
                    if (null != priceInventoryEventAvailabilityInvEvents) {
                        for (PriceInventoryEventAvailabilityInvEvent eventAvailability : priceInventoryEventAvailabilityInvEvents) {
                            if (null != eventAvailability) {
                                String partNumber = eventAvailability.getPartNumber();
                                if (!TextUtils.isEmpty(partNumber)) {
                                    AddOnCalendarLegendItemModel legendItem = legendMap.get(partNumber);
                                    if (null != legendItem) {
                                        return legendItem.getTextColor();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return textColorDefault;
    }

    /**
     * Same lookup as getTextColor, except the loop never stops early, so the last matching legend
     * entry sets the colour instead of the first.
     */
    private Drawable getBackgroundColor(boolean dateEnabled, List<Map<String, PriceInventoryEventAvailabilityDate>> inventoryDateMapList, String selectedDate) {
        int backGroundColor = colorBackgroundDefault;
        if (!dateEnabled) {
            backGroundColor = colorBackgroundDisabled;
        } else {
            List<PriceInventoryEventAvailabilityDate> priceInventoryEventAvailabilityDates = new ArrayList<>();
            for (Map<String, PriceInventoryEventAvailabilityDate> priceInventoryEventAvailabilityDateMap : inventoryDateMapList) {
                priceInventoryEventAvailabilityDates.add(priceInventoryEventAvailabilityDateMap.get(selectedDate));
            }

            for (PriceInventoryEventAvailabilityDate availabilityDate : priceInventoryEventAvailabilityDates) {
                if (null != availabilityDate) {
                    List<PriceInventoryEventAvailabilityInvEvent> priceInventoryEventAvailabilityInvEvents = availabilityDate.getPriceInventoryEventAvailabilityInvEvents();
                    if (null != priceInventoryEventAvailabilityInvEvents) {
                        for (PriceInventoryEventAvailabilityInvEvent eventAvailability : priceInventoryEventAvailabilityInvEvents) {
                            if (null != eventAvailability) {
                                String partNumber = eventAvailability.getPartNumber();
                                if (!TextUtils.isEmpty(partNumber)) {
                                    AddOnCalendarLegendItemModel legendItem = legendMap.get(partNumber);
                                    if (null != legendItem) {
                                        backGroundColor = legendItem.getBackgroundColor();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Tint a mutable copy of the cell background
        Drawable d = ContextCompat.getDrawable(UniversalOrlandoApplication.getAppContext(), R.drawable.shape_calendar_cell_background);
        // Drawables loaded from one resource share their constant state; newDrawable plus mutate
        // gives this cell its own copy, so tinting it leaves other cells unchanged.
        if (d.getConstantState() != null) {
            Drawable drawable = d.getConstantState().newDrawable().mutate();
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(backGroundColor);
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(backGroundColor);
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(backGroundColor);
            }
            return drawable;
        }

        // Without a constant state the cell falls back to a plain ColorDrawable in the default
        // background, ignoring the computed colour.
        return new ColorDrawable(colorBackgroundDefault);
    }

    /**
     * Builds a day's show-time text. Every available event on that date, across all maps, adds its
     * time formatted as h:mm a; each distinct time appears once, in the order found, joined with
     * ", " (for example "10:00 AM, 2:30 PM"). A day with no such events yields an empty string.
     */
    private String getDescription(List<Map<String, PriceInventoryEventAvailabilityDate>> inventoryDateMapList, String selectedDate) {
        // Loop through each date, find the one that matches selected date
        List<PriceInventoryEventAvailabilityDate> priceInventoryEventAvailabilityDates = new ArrayList<>();
        for (Map<String, PriceInventoryEventAvailabilityDate> priceInventoryEventAvailabilityDateMap : inventoryDateMapList) {
            priceInventoryEventAvailabilityDates.add(priceInventoryEventAvailabilityDateMap.get(selectedDate));
        }

        List<String> uniqueEventShowTime = new ArrayList<>();
        for (PriceInventoryEventAvailabilityDate availabilityDate : priceInventoryEventAvailabilityDates) {
            if (null != availabilityDate) {
                //loop thru each event on the list, get the showTime
                List<PriceInventoryEventAvailabilityInvEvent> priceInventoryEventAvailabilityInvEvents = availabilityDate.getPriceInventoryEventAvailabilityInvEvents();
                if (null != priceInventoryEventAvailabilityInvEvents) {
                    for (PriceInventoryEventAvailabilityInvEvent eventAvailability : priceInventoryEventAvailabilityInvEvents) {
                        if (null != eventAvailability) {
                            String eventShowTime = null;
                            // && binds before ||, so an event counts when available is a numeric
                            // string other than "0", or a word BooleanUtils reads as true, such as
                            // "true" or "yes". "3" and "true" pass; "0", "false" and null do not.
                            boolean isAvailable = (org.apache.commons.lang3.StringUtils.isNumeric(eventAvailability.getAvailable()) && org.apache.commons.lang3.BooleanUtils.toBoolean(org.apache.commons.lang3.math.NumberUtils.toInt(
                                    eventAvailability.getAvailable())) || org.apache.commons.lang3.BooleanUtils.toBoolean(
                                    eventAvailability.getAvailable()));

                            // The show time is preferred, and the start date is only the fallback.
                            if (null != eventAvailability.getShowTime()) {
                                Date showTime = eventAvailability.getShowTime();
                                eventShowTime = DateUtils.formatDate("h:mm a", showTime);
                            } else if (null != eventAvailability.getStartDate()) {
                                Date eventStartDate = eventAvailability.getStartDate();
                                eventShowTime = DateUtils.formatDate("h:mm a", eventStartDate);
                            }
                            if (!TextUtils.isEmpty(eventShowTime) && !uniqueEventShowTime.contains(eventShowTime) && isAvailable) {
                                uniqueEventShowTime.add(eventShowTime);
                            }
                        }
                    }
                }

            }
        }

        return org.apache.commons.lang3.StringUtils.join(uniqueEventShowTime, ", ");
    }

    public String getCalenderLegendLabel() {
        return calenderLegendLabel;
    }

    public String getTitle(){ return title; }

    public String getDescription(){ return description; }

    public String getSelectDateLabel() { return selectDateLabel; }

    public ItemAdapter getLegendAdapter() {
        return legendAdapter;
    }

    Calendar getMaxRollingAvailabilityDate() {
        return maxRollingAvailabilityDate;
    }

    /**
     * Sets the window end to today's midnight plus the given number of days; for example, 180
     * taken at any hour today gives midnight 180 days from today. A new Calendar object replaces
     * the old one rather than editing it.
     */
    private void setRollingAvailability(int rollingAvailabilityDateInterval) {
        maxRollingAvailabilityDate = Calendar.getInstance();
        maxRollingAvailabilityDate.set(Calendar.HOUR_OF_DAY, 0);
        maxRollingAvailabilityDate.set(Calendar.MINUTE, 0);
        maxRollingAvailabilityDate.set(Calendar.SECOND, 0);
        maxRollingAvailabilityDate.set(Calendar.MILLISECOND, 0);
        maxRollingAvailabilityDate.add(Calendar.DATE, rollingAvailabilityDateInterval);
    }

    public String getAvailableTimesLabel() {
        return availableTimesLabel;
    }

    public void setShowAvailableTimes(boolean showAvailableTimes) {
        this.showAvailableTimes = showAvailableTimes;
    }

    public boolean isShowAvailableTimes() {
        return showAvailableTimes;
    }

    /**
     * Joins with ", ", the same separator getDescription uses for a day's times.
     */
    public void setAvailableTimes(List<String> availableTimesList){
        setAvailableTimes(org.apache.commons.lang3.StringUtils.join(availableTimesList, ", "));
    }

    /**
     * Calls notifyPropertyChanged so that observers of this model see the new times.
     */
    public void setAvailableTimes(String availableTimes){
        this.availableTimes = availableTimes;
        notifyPropertyChanged(89);
    }

    public String getAvailableTimes(){
        return availableTimes;
    }
}

/*
 * Holds the state of a ticket filter screen. It owns one each of the days, parks, party-member,
 * calendar and Florida-resident filter rows, and its getters and setters mostly delegate to those
 * rows. setControls rebuilds the ordered row list from server UI controls, puts a header row first
 * and pushes the list into the ItemAdapter that the constructor creates through setCallback. The
 * listener given to the constructor goes to that adapter and to every filter row. Checks such as
 * isDateSelectionVisible and getSelectedDateTime ask whether the calendar row is in the current
 * list, so they follow the most recent setControls call.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.FilterHeaderViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.calendar.CalendarFilterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DayOption;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParksFilterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterItem;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceUIControl;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CombinedSeasonalTicket;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("ALL")
public class FilterViewModel extends BaseObservable {
    private String query;
    private int mode;
    private String title;
    private boolean showLoading;
    /**
     * Rows in display order. After setControls, index 0 is the header and the rest are the filter
     * objects themselves, so contains() below tells whether a filter is currently listed.
     */
    private List<BaseBindingItem> items = new ArrayList<>();
    private DayOption daysFilter;
    private ParksFilterViewModel parksFilter;
    private PartyMemberFilterItem partyMembersFilter;
    private CalendarFilterViewModel calendarFilter;
    private FloridaResidentItem pooFilter;
    private TicketFilterListener callback;
    private ItemAdapter dataBoundAdapter;

    /**
     * Creates no filter rows; the public constructor chains here before building them.
     */
    FilterViewModel() {
    }

    public FilterViewModel(Context context, TicketFilterListener itemClickListener, int mode, String title) {
        this();
        // Runs before the filters exist, so the adapter is created and first filled with the
        // still-empty row list.
        setCallback(itemClickListener);
        setTitle(title);
        setMode(mode);
        daysFilter = new DayOption(itemClickListener);
        parksFilter = new ParksFilterViewModel(itemClickListener);
        partyMembersFilter = new PartyMemberFilterItem(itemClickListener);
        // The calendar keeps its own copy of mode, so a later setMode changes the header text
        // chosen here but not how the calendar builds its day cells.
        calendarFilter = new CalendarFilterViewModel(context, itemClickListener, mode);
        pooFilter = new FloridaResidentItem(itemClickListener);

    }

    /**
     * Mode 1 picks the upsell header text, mode 0 the days header, and any other mode an empty
     * string; it is read on each setControls call.
     */
    private String getSectionHeaderText() {
        switch (mode) {
            case 1:
                return CartInventoryErrors.getTridionConfig().getPageHeaderEPUpsellText();
            case 0:
                return CartInventoryErrors.getTridionConfig().getBuyTicketsFilterSectionDaysHeader();
            default:
                return "";
        }
    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;

    }

    private void setDataBoundAdapter(ItemAdapter dataBoundAdapter) {
        this.dataBoundAdapter = dataBoundAdapter;
        notifyPropertyChanged(284);
    }

    /**
     * Copies the row list into the adapter as an array, so any change to items shows only after
     * another call. Does nothing until an adapter exists.
     */
    private void update() {
        if (dataBoundAdapter != null) {
            dataBoundAdapter.replaceItems(items.toArray());
        }
    }

    private void setCallback(TicketFilterListener listener) {
        callback = listener;
        setDataBoundAdapter(new ItemAdapter(listener));
        update();
    }

    public void setAdults(Integer adults) {
        partyMembersFilter.setAdultCount(adults);
    }

    public void setChildren(Integer children) {
        partyMembersFilter.setGeneralAdmissionCount(children);
    }

    /**
     * Rebuilds the calendar cells first, then sets the arrow states from the rebuilt month. Going
     * back is allowed only while the current moment is before the first day shown, and going
     * forward only while the rolling-availability limit lies past the last day shown.
     */
    public void setSeasonalTickets(Map<String, CombinedSeasonalTicket> seasonalTickets) {
        calendarFilter.setSeasonalTickets(seasonalTickets);

        calendarFilter.setPreviousEnabled(Calendar.getInstance().before(calendarFilter.getFirstDayInCurrentMonth()));
        calendarFilter.setNextEnabled(calendarFilter.getMaxRollingAvailabilityDate().after(calendarFilter.getLastDayInCurrentMonth()));
    }

    public void setSeniors(Integer seniors) {
        partyMembersFilter.setChildCount(seniors);
    }

    public void setFloridaResident(Boolean floridaResident) {
        pooFilter.setChecked(floridaResident);
    }

    /**
     * With notify true the query is only stored; no row is preselected.
     */
    public void setQuery(String query) {
        setQueryAndNotify(query, true);
    }

    /**
     * With notify false the query also preselects matching entries in the days and parks rows.
     */
    public void setQueryAndNotify(String query, boolean notify) {
        this.query = query;
        if (!notify) {
            daysFilter.setSelectedServiceIdentifier(query);
            parksFilter.setPreselectedServiceIdentifier(query);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Rebuilds the row list from the server controls. Null entries, entries with no type and
     * unknown types are skipped, and a repeated type lists the same filter object again.
     */
    public void setControls(List<CommerceUIControl> controls) {
        // Clears the old rows, but the filter objects are reused, so their selections and values
        // carry over into the new list.
        items.clear();

        boolean parksFound = false;
        boolean calendarFound = false;

        // With null or empty controls, the list ends up holding only the header row.
        if (controls != null && !controls.isEmpty()) {
            for (CommerceUIControl control : controls) {
                if (control != null && control.getControlType() != null) {
                    // Type names are matched exactly and case-sensitively; a repeated type adds
                    // the same filter object to the list again.
                    switch (control.getControlType()) {
                        case "DAYS":
                            daysFilter.updateFromControl(control);
                            items.add(daysFilter);
                            break;
                        case "PARKS":
                            parksFilter.updateFromControl(control);
                            items.add(parksFilter);
                            parksFound = true;
                            break;
                        case "PARTYMEMBERS":
                            partyMembersFilter.updateFromControl(control);
                            items.add(partyMembersFilter);
                            break;

                        // Both calendar types add the same row and set its sub-header and intro
                        // from this object's mode; they do not read the control's fields.
                        case "CALENDAR":
                        case "NONSEASONALCALENDAR":
                            calendarFilter.setSubHeaderForMode(mode);
                            calendarFilter.setIntroForMode(mode);
                            items.add(calendarFilter);

                            calendarFound = true;
                            break;

                        // Moves the calendar's last bookable date but adds no row. The day cells
                        // are not rebuilt here, so the new limit shows only after the next
                        // setSeasonalTickets.
                        case "RollingAvailability":
                            calendarFilter.applyControl(control);
                            break;

                        case "POO":
                            pooFilter.applyControl(control);
                            items.add(pooFilter);

                            break;
                    }
                }
            }
        }

        // Seasons are shown only when a calendar row is present and no parks row is. For example,
        // DAYS plus CALENDAR gives true, while PARKS plus CALENDAR gives false and date selection
        // instead.
        calendarFilter.setShowSeasons(calendarFound && !parksFound);

        String headerText = getSectionHeaderText();
        // Inserted after the loop so the header is first even when no control matched; a new
        // header object is made on each call.
        items.add(0, new FilterHeaderViewModel(headerText));

        update();
    }

    public void clearSelectedDate() {
        calendarFilter.clearSelectedDate();
    }

    public String getApplyLabel() {
        return CartInventoryErrors.getTridionConfig().getApplyLabel();
    }

    public Calendar getFirstDayInCurrentCalendar() {
        return calendarFilter.getFirstDayInCurrentCalendar();
    }

    public Calendar getFirstDayInCurrentMonth() {
        return calendarFilter.getFirstDayInCurrentMonth();
    }

    public boolean getFloridaResident() {
        return pooFilter.isChecked();
    }

    public Calendar getLastDayInCurrentCalendar() {
        return calendarFilter.getLastDayInCurrentCalendar();
    }

    /**
     * Null when the seasons view is hidden or the calendar is not listed; otherwise the selected
     * cell's seasons, which are also null when no cell is selected.
     */
    public List<String> getSeasons() {
        return isSeasonsVisible() ? calendarFilter.getSelectedSeasons() : null;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public Integer getAdults() {
        return partyMembersFilter.getAdultCount();
    }

    public Integer getChildren() {
        return partyMembersFilter.getGeneralAdmissionCount();
    }

    public Integer getSeniors() {
        return partyMembersFilter.getChildCount();
    }

    /**
     * Parses the days row's label as a whole number, so "3" gives 3. A null or non-numeric label
     * such as "3 Days" is logged and returns null.
     */
    public Integer getNumberOfDays() {
        Integer numberOfDays = null;
        try {
            numberOfDays = Integer.parseInt(daysFilter.getSelectedDisplayValue());
        } catch (Exception e) {
            Timber.w("Unable to parse number of days label");
        }
        return numberOfDays;
    }

    public Date getSelectedDateTime() {
        // Null unless the calendar is listed and a date is selected.
        return items.contains(calendarFilter) && calendarFilter.getSelectedDate() != null ? calendarFilter.getSelectedDate().getTime() : null;
    }

    public void setFirstDayInCurrentMonth(Calendar firstDayInCurrentMonth) {
        // A null month is ignored, and the calendar keeps the month it shows.
        if (firstDayInCurrentMonth != null) {
            calendarFilter.setFirstDayInCurrentMonth(firstDayInCurrentMonth);
        }
    }

    public void setSelectedDate(Calendar selectedDate) {
        calendarFilter.setSelectedDate(selectedDate);
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        notifyPropertyChanged(1109);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDaysLabel() {
        return daysFilter.getSelectedDisplayValue();
    }

    public Calendar getSelectedDate() {
        return calendarFilter.getSelectedDate();
    }

    public String getQuery() {
        return query;
    }

    /**
     * The opposite of isSeasonsVisible while the calendar is listed; both return false when it is
     * not.
     */
    public boolean isDateSelectionVisible() {
        return items.contains(calendarFilter) && !calendarFilter.isShowSeasons();
    }

    boolean isSeasonsVisible() {
        return items.contains(calendarFilter) && calendarFilter.isShowSeasons();
    }

    /**
     * Modes 0 and 3 return true; every other mode, including 1, returns false.
     */
    boolean isSingleDayMode() {
        return mode == 0 || mode == 3;
    }

}

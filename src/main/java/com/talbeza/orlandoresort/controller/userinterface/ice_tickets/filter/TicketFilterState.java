/*
 * Keeps the last applied filter choices in one process-wide object so the filter dialog can
 * restore them when it reopens. Types 0, 3 and 4 share one identifier slot and one date slot, and
 * type 1 has its own. Counts live in a map keyed by upper-cased category names, and all types
 * share the Florida resident flag. Getters supply defaults when nothing has been saved.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class TicketFilterState {
    /**
     * Created lazily by getInstance and replaced by reset.
     */
    private static TicketFilterState instance;

    /**
     * Counts are keyed ADULT, CHILD and GA; a missing key means that count was never saved.
     */
    private Map<String, Integer> ticketCounts = new HashMap<>();
    private Boolean floridaResident;
    private String defaultServiceIdentifier;
    private String expressServiceIdentifier;
    private Calendar defaultSelectedDate = null;
    private Calendar expressSelectedDate;

    private TicketFilterState() {
    }

    public static TicketFilterState getInstance() {
        if (instance == null) {
            instance = new TicketFilterState();
        }
        return instance;
    }

    /**
     * Upper-casing with Locale.US makes keys case-insensitive and independent of the device
     * locale, so ga and GA share a slot.
     */
    private Integer getCount(String category) {
        return ticketCounts.get(category.toUpperCase(Locale.US));
    }

    private void putCount(String category, Integer value) {
        ticketCounts.put(category.toUpperCase(Locale.US), value);
    }

    private void setDefaultServiceIdentifier(String serviceIdentifier) {
        defaultServiceIdentifier = serviceIdentifier;
    }

    private void setExpressServiceIdentifier(String serviceIdentifier) {
        expressServiceIdentifier = serviceIdentifier;
    }

    private void setFloridaResident(Boolean floridaResident) {
        this.floridaResident = floridaResident;
    }

    /**
     * A null date is ignored, so a saved express date survives a later save without one. The
     * default date setter accepts null.
     */
    private void setExpressSelectedDate(Calendar calendar) {
        if (calendar != null) {
            expressSelectedDate = calendar;
        }
    }

    /**
     * Replaces the shared instance with an empty one; a caller still holding the old object keeps
     * its values.
     */
    public void reset() {
        instance = new TicketFilterState();
    }

    /**
     * Types 0, 3 and 4 write the default slots and the ADULT and CHILD counts. Type 1 writes the
     * express slots and the GA count. Every type saves the resident flag.
     */
    public void saveFromViewModel(final FilterViewModel viewModel, int shopItemType) {
        switch (shopItemType) {
            case 0:
            case 3:
            case 4:
                setDefaultServiceIdentifier(viewModel.getQuery());
                putCount("ADULT", viewModel.getAdults());
                putCount("CHILD", viewModel.getSeniors());
                setDefaultSelectedDate(viewModel.getSelectedDate());
                setFloridaResident(viewModel.getFloridaResident());
                break;
            case 1:
                setExpressServiceIdentifier(viewModel.getQuery());
                putCount("GA", viewModel.getChildren());
                setExpressSelectedDate(viewModel.getSelectedDate());
                setFloridaResident(viewModel.getFloridaResident());
                break;
            default:
                Timber.d("Unexpected TicketType");
                setFloridaResident(viewModel.getFloridaResident());
                break;
        }
    }

    /**
     * Falls back from ADULT to GA to 2. For example, after only a type 1 save with 3 in GA, this
     * returns 3.
     */
    public int getAdultCount() {
        Integer adultCount = getCount("ADULT");
        Integer generalCount = getCount("GA");
        if (adultCount != null) {
            return adultCount;
        } else if (generalCount != null) {
            return generalCount;
        } else {
            return 2; //default
        }
    }

    public int getChildCount() {
        Integer childCount = getCount("CHILD");
        return childCount == null ? 0 : childCount;
    }

    /**
     * Defaults to 2 until a type 1 save, the only writer of GA.
     */
    public int getGeneralAdmissionCount() {
        Integer count = getCount("GA");
        return count == null ? 2 : count;
    }

    /**
     * Never returns null; an unsaved flag reads as false.
     */
    Boolean getFloridaResident() {
        return floridaResident != null ? floridaResident : false;
    }

    String getServiceIdentifier(int shopItemType) {
        // Types 0, 3 and 4 read the default slot and type 1 the express slot, as
        // saveFromViewModel stores them; every other type returns null.
        switch (shopItemType) {
            case 0:
            case 3:
            case 4:
                return defaultServiceIdentifier;
            case 1:
                return expressServiceIdentifier;
            default:
                Timber.d("Unexpected TicketType");
                return null;
        }
    }

    /**
     * Null until a type 0, 3 or 4 save, and null again if such a save had no date.
     */
    public Calendar getDefaultSelectedDate() {
        return defaultSelectedDate;
    }

    public void setDefaultSelectedDate(Calendar defaultSelectedDate) {
        this.defaultSelectedDate = defaultSelectedDate;
    }

    public Calendar getExpressSelectedDate() {
        return expressSelectedDate;
    }
}

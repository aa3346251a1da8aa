/*
 * Supplies the MDVP calendar with its selectable date range, month and weekday labels, and per-day
 * availability lookups. The two range methods read the MDVP product from the add-ons state and
 * fall back to a 180-day window or the current month's first day. Each range method clamps its
 * result so it never falls before the reference time passed in. setAvailabilityMaps must be called
 * with a non-empty list before getFirstAvailableStartDate, which reads the map at index 0.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityDate;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityInvEvent;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.globaldesign.view.calendar.config.CalendarMonthLabels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Model holding the date range, labels and availability data of the MDVP calendar.
 */
public class MdvpCalendarModel extends BaseObservable {

    /**
     * First day of the month current at construction, at midnight; used as the start when the
     * product gives no start date.
     */
    private Calendar mFirstOfMonth;
    /**
     * Per-day availability keyed by yyyy-MM-dd strings; only the map at index 0 is read.
     */
    private List<Map<String, PriceInventoryEventAvailabilityDate>> mAvailabilityMaps;

    /**
     * Creates a new MdvpCalendarModel with the first day of the month set.
     */
    MdvpCalendarModel() {
        // Pacific zone means the day and zeroed time fields are applied to the Pacific date, not
        // the device's.
        mFirstOfMonth = Calendar.getInstance(DateUtils.pacificTimeZone());
        mFirstOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        mFirstOfMonth.set(Calendar.HOUR_OF_DAY, 0);
        mFirstOfMonth.set(Calendar.MINUTE, 0);
        mFirstOfMonth.set(Calendar.SECOND, 0);
        mFirstOfMonth.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Returns the later of todayMillis and the product's last bookable day. With both an end date
     * and rolling days, the earlier wins: a far end date with 30 rolling days gives midnight today
     * plus 30 days.
     */
    Calendar getLastSelectableDate(AddOnsState state, long todayMillis) {
        Calendar last = Calendar.getInstance(DateUtils.pacificTimeZone());
        last.setTimeInMillis(todayMillis);
        Calendar lastSelectableDate = Calendar.getInstance(DateUtils.pacificTimeZone());

        Date productEndDate = (state.getMdvpProduct() != null) ?
                state.getMdvpProduct().getEndDate() : null;
        Integer productRollingDays = (state.getMdvpProduct() != null) ?
                state.getMdvpProduct().getRollingAvailability() : null;

        if (productEndDate == null && productRollingDays == null) {
            // Just default to 180 days out from now.
            Calendar defaultEndDate = Calendar.getInstance(DateUtils.pacificTimeZone());
            // Counts 180 days from the current clock time, not from todayMillis.
            defaultEndDate.add(Calendar.DAY_OF_MONTH, 180);
            lastSelectableDate.setTime(defaultEndDate.getTime());
        } else {
            // Product has a defined end date, set the last selectable date using this.
            if (productEndDate != null) {
                lastSelectableDate.setTime(productEndDate);
            }
            // Product has a defined rolling days, use this to compute the last selectable date.
            if (productRollingDays != null) {
                // Calculate the rolling availability end date from the start of the current day.
                Calendar dateRollingAvailabilityEnd =
                        DateUtils.clearTime(Calendar.getInstance(DateUtils.pacificTimeZone()));
                // Rolling days are added to midnight today, so the rolling end falls on a day
                // boundary.
                dateRollingAvailabilityEnd.add(Calendar.DAY_OF_MONTH, productRollingDays);

                // If the product has no end date, or the rolling availability end date comes
                // before it, set the rolling availability end date as the last selectable date.
                if (productEndDate == null || dateRollingAvailabilityEnd.before(
                        lastSelectableDate)) {
                    lastSelectableDate.setTime(dateRollingAvailabilityEnd.getTime());
                }
            }
        }

        // Ties keep lastSelectableDate. A past end date yields the calendar built from
        // todayMillis, so the range never ends before today.
        if (!lastSelectableDate.before(last)) {
            last = lastSelectableDate;
        }

        return last;
    }

    /**
     * Tries the calendar start date, then the product start date, then mFirstOfMonth. A candidate
     * earlier than now is replaced by the now object itself.
     */
    Calendar getFirstSelectableDate(AddOnsState state, Calendar now) {
        Calendar firstSelectableDate = Calendar.getInstance(DateUtils.pacificTimeZone());
        Date productStartDate = (state.getMdvpProduct() != null) ?
                state.getMdvpProduct().getCalendarStartDate() : null;
        Date inventoryStartDate = (state.getMdvpProduct() != null) ?
                state.getMdvpProduct().getStartDate() : null;

        if (productStartDate != null) {
            // Calendar start date is before now, return current date
            if (productStartDate.before(now.getTime())) {
                return now;
            }

            firstSelectableDate.setTime(productStartDate);
        } else if (inventoryStartDate != null) {
            // Start date is before now, return current date
            if (inventoryStartDate.before(now.getTime())) {
                return now;
            }

            firstSelectableDate.setTime(inventoryStartDate);
        } else {
            // On the first of the month, a now of midnight Pacific equals mFirstOfMonth rather
            // than following it, so mFirstOfMonth is kept.
            if (mFirstOfMonth.before(now)) {
                return now;
            }
            // Returns the field itself, so a caller changing the result also changes the model's
            // month start.
            firstSelectableDate = mFirstOfMonth;
        }

        return firstSelectableDate;
    }

    List<Map<String, PriceInventoryEventAvailabilityDate>> getAvailabilityMaps() {
        return mAvailabilityMaps;
    }

    /**
     * Returns the start of the first inventory event listed for the day's key. Returns null for a
     * null day, an absent key, or a null or empty event list.
     */
    Date getFirstAvailableStartDate(Calendar day) {
        if (day == null) {
            return null;
        }

        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateFormat.setTimeZone(DateUtils.pacificTimeZone());
        String formattedDate = dateFormat.format(day.getTime());
        Map<String, PriceInventoryEventAvailabilityDate> availabilityMap =
                mAvailabilityMaps.get(0);
        PriceInventoryEventAvailabilityDate availabilityDate;
        if (availabilityMap != null &&
                (availabilityDate = availabilityMap.get(formattedDate)) != null &&
                availabilityDate.getPriceInventoryEventAvailabilityInvEvents() != null &&
                !availabilityDate.getPriceInventoryEventAvailabilityInvEvents().isEmpty()) {
            PriceInventoryEventAvailabilityInvEvent event =
                    availabilityDate.getPriceInventoryEventAvailabilityInvEvents().get(0);

            // The start is resolved in the device default time zone, while the lookup key was
            // formatted in Pacific time.
            return event.getStartDate(Calendar.getInstance().getTimeZone());
        }

        return null;
    }

    /**
     * The twelve labels must be passed January through December.
     */
    CalendarMonthLabels createMonthLabels(TridionConfig tridionConfig) {
        return new CalendarMonthLabels(
                tridionConfig.getMonthJanuaryLabel(), tridionConfig.getMonthFebruaryLabel(),
                tridionConfig.getMonthMarchLabel(), tridionConfig.getMonthAprilLabel(),
                tridionConfig.getMonthMayLabel(), tridionConfig.getMonthJuneLabel(),
                tridionConfig.getMonthJulyLabel(), tridionConfig.getMonthAugustLabel(),
                tridionConfig.getMonthSeptemberLabel(), tridionConfig.getMonthOctoberLabel(),
                tridionConfig.getMonthNovemberLabel(), tridionConfig.getMonthDecemberLabel());
    }

    /**
     * Index 0 is Sunday and index 6 Saturday, matching a Sunday-first week.
     */
    List<String> createDayLabels(TridionConfig tridionConfig) {
        List<String> labels = new ArrayList<>();
        labels.add(tridionConfig.getDaySunLabel());
        labels.add(tridionConfig.getDayMonLabel());
        labels.add(tridionConfig.getDayTueLabel());
        labels.add(tridionConfig.getDayWedLabel());
        labels.add(tridionConfig.getDayThrLabel());
        labels.add(tridionConfig.getDayFriLabel());
        labels.add(tridionConfig.getDaySatLabel());
        return labels;
    }

    /**
     * Stores the list reference as given.
     */
    void setAvailabilityMaps(List<Map<String, PriceInventoryEventAvailabilityDate>> availabilityMaps) {
        mAvailabilityMaps = availabilityMaps;
    }
}

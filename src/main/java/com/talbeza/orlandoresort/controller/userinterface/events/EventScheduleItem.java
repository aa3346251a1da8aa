package com.talbeza.orlandoresort.controller.userinterface.events;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.coredatalayer.model.eventseries.EventSeriesDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.parceler.Parcel;

/**
 * A view binding reusable object for one day of an event series schedule
 */
@Parcel
public class EventScheduleItem extends BaseBindingItem {

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000; used to turn the midnight-to-midnight span into
     * a day count.
     */
    private static final long MILLIS_IN_DAY = 86400000L;

    // Date variables for correctly formatting
    private static final String FORMAT_DATE_HEADER = "MMMM y";
    /**
     * The primary pattern gives weekday, short month and day of month for each row; the header
     * pattern above gives full month name and year.
     */
    private static final String FORMAT_DATE_PRIMARY = "EEE, MMM d";

    String text;

    String subtext;

    /**
     * A static function to convert list of dates to a collection of  {@link BaseBindingItem} items.
     *
     * @param dates Date Entity list from calendar
     * @param context context for getting strings
     * @return A collection of {@link BaseBindingItem} with headers populated
     */
    public static List<BaseBindingItem> fromEventDatesList(List<EventSeriesDate> dates, final Context context) {
        // Stays null when dates is null or empty, so callers get null rather than an empty list in
        // that case.
        List<BaseBindingItem> itemsWithHeaders = null;
        if (dates != null && !dates.isEmpty()) {
            // Get Strings and format vars
            final String CLOSED_TEXT = context.getString(R.string.event_schedule_closed);
            final String FORMAT_DATE_SUBTEXT = context.getString(R.string.event_schedule_open_date_format);

            // All calendar math and formatting use the Pacific zone with US locale, so day
            // boundaries and day names don't follow the device settings.
            TimeZone timeZone = DateUtils.pacificTimeZone();
            Calendar cal = Calendar.getInstance(timeZone, Locale.US);

            SimpleDateFormat formatterPrimary = new SimpleDateFormat(FORMAT_DATE_PRIMARY, Locale.US);
            formatterPrimary.setTimeZone(DateUtils.pacificTimeZone());

            SimpleDateFormat formatterHeader = new SimpleDateFormat(FORMAT_DATE_HEADER, Locale.US);
            formatterHeader.setTimeZone(DateUtils.pacificTimeZone());

            // Sort dates for comparison in loop
            Collections.sort(dates, new EventSeriesDate.StartDateUnixComparator());

            // Number of days to list
            int itemCount = 0;
            // Remains null when either bound is missing; itemCount then stays 0, so neither loop
            // below reads it.
            Date startDate = null;
            // The list is sorted by start time, in place, so the caller's list is reordered too.
            // The last element has the latest start, and its end is taken as the range end.
            EventSeriesDate firstDate = dates.get(0);
            EventSeriesDate lastDate = dates.get(dates.size() - 1);
            if (firstDate.getStartDateUnix() != null && lastDate.getEndDateUnix() != null) {
                // API dates are Unix seconds
                startDate = new Date(firstDate.getStartDateUnix() * 1000L);
                // Unix seconds times 1000 gives the millisecond value Calendar expects.
                cal.setTimeInMillis(firstDate.getStartDateUnix() * 1000L);

                // Get Start Midnight
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                long startInMillis = cal.getTimeInMillis();

                // Get End Date Unix
                cal.setTimeInMillis(lastDate.getEndDateUnix() * 1000L);

                // Get End Midnight
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                long endInMillis = cal.getTimeInMillis();
                // Example: a first start on the 1st at 18:00 and a last end on the 3rd at 23:00
                // give midnights two days apart. The difference is 172,800,000 ms, rounding gives 2,
                // and itemCount is 3.
                double dateDiff = endInMillis - startInMillis;

                // Add one because we're counting days not intervals
                itemCount = (int) Math.round(dateDiff / MILLIS_IN_DAY) + 1;
            }

            List<BaseBindingItem> viewModelListNoHeaders = new ArrayList<>();

            // Create a list of view models to be interpreted as items by the reusable Binding adapter
            for (int i = 0; i < itemCount; i++) {
                EventScheduleItem eventScheduleItem = new EventScheduleItem();
                // Every use of cal starts from setTime(startDate), so no state carries over
                // between steps or iterations. The primary text keeps startDate's time of day,
                // which the day-level format doesn't show.
                cal.setTime(startDate);
                cal.add(Calendar.DAY_OF_MONTH, i);
                eventScheduleItem.setText(formatterPrimary.format(cal.getTime()));

                // Subtext is computed for midnight of day i, not startDate's time of day.
                cal.setTime(startDate);
                // Clear time fields to zilch out any time data, then set to one day per item
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                cal.add(Calendar.DAY_OF_MONTH, i);
                String subtext = ReservationPlaceholder.formatSubtext(cal, dates, cal.getTime(), CLOSED_TEXT);

                // Add additional modifiers to string
                if (!CLOSED_TEXT.equals(subtext)) {
                    // Apply universal subtext header
                    subtext = String.format(FORMAT_DATE_SUBTEXT, subtext);
                }
                // Closed days keep the plain CLOSED_TEXT text; open days get it wrapped by the
                // localized format.
                eventScheduleItem.setSubtext(subtext);

                viewModelListNoHeaders.add(eventScheduleItem);
            }

            // From here the result is non-null; it is empty when itemCount was 0.
            itemsWithHeaders = new ArrayList<>();

            // Loop through with a raw for loop instead of enhanced for so we can keep track of position
            String lastHeader = null;
            // Days are consecutive and ascending, so each month and year forms one run and gets
            // exactly one header before its first day.
            for (int i = 0; i < viewModelListNoHeaders.size(); i++) {
                // Recompute the day of this item
                cal.setTime(startDate);
                cal.add(Calendar.DAY_OF_MONTH, i);
                // The header comes from startDate plus i days, the same day used for item i's
                // text.
                String header = formatterHeader.format(cal.getTime());
                // If month in list is not equal to last item in list insert a header before
                if (header != null && !header.equals(lastHeader)) {
                    PoiSectionHeader sectionHeader = new PoiSectionHeader(header,
                            ContextCompat.getColor(context, R.color.poi_list_section_header_background_gray));
                    itemsWithHeaders.add(sectionHeader);
                    lastHeader = header;
                }
                // Add item
                itemsWithHeaders.add(viewModelListNoHeaders.get(i));
            }
        }
        return itemsWithHeaders;
    }
    // [START modifiers]

    @Override
    public int getLayoutId() {
        return R.layout.list_event_schedule_item;
    }

    //[END modifiers]
    //[START getters]

    /**
     * @return Text String for the hours of operation within the item
     */
    public String getSubtext() {
        return subtext;
    }

    /**
     * @return Text String for the title of the item
     */
    public String getText() {
        return text;
    }
    //[END getters]

    //[START bindables]

    /**
     * Sets the subtext and notifies the bindings
     *
     * @param subtext The subtext to display, most likely the full openhours times
     */
    public void setSubtext(String subtext) {
        this.subtext = subtext;
        notifyPropertyChanged(1189);
    }

    /**
     * Sets the text and notifies the bindings
     *
     * @param text The  text to display primary. Most likely a date string
     */
    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(1234);
    }
    //[END bindables]
}

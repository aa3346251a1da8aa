package com.talbeza.orlandoresort.controller.userinterface.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.coredatalayer.model.eventseries.EventSeriesDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The schedule tab of an event series: one row for each day from the first night to the last,
 * with that night's hours or "Closed", under a header for each month.
 */
@RunWith(RobolectricTestRunner.class)
public class EventScheduleTest {

    private static long at(int year, int month, int day, int hour) {
        Calendar cal = Calendar.getInstance(DateUtils.pacificTimeZone());
        cal.clear();
        cal.set(year, month, day, hour, 0);
        return cal.getTimeInMillis() / 1000L;
    }

    private static EventSeriesDate night(int month, int day) {
        return new EventSeriesDate(0, null, null, 7L, at(2026, month, day, 23), 0, at(2026, month, day, 19));
    }

    @Test
    public void everyDayOfTheSeriesIsListedWithItsHoursOrClosed() {
        Context context = RuntimeEnvironment.getApplication();
        // The last night of September and the first and third of October; the 2nd is dark.
        List<EventSeriesDate> dates = new ArrayList<>(Arrays.asList(
                night(Calendar.OCTOBER, 3), night(Calendar.SEPTEMBER, 30), night(Calendar.OCTOBER, 1)));

        List<BaseBindingItem> items = EventScheduleItem.fromEventDatesList(dates, context);

        assertEquals(6, items.size());
        assertTrue(items.get(0) instanceof PoiSectionHeader);
        assertEquals("Wed, Sep 30", ((EventScheduleItem) items.get(1)).getText());
        assertEquals("Open 7:00 PM - 11:00 PM", ((EventScheduleItem) items.get(1)).getSubtext());
        assertTrue(items.get(2) instanceof PoiSectionHeader);
        assertEquals("Thu, Oct 1", ((EventScheduleItem) items.get(3)).getText());
        assertEquals("Closed", ((EventScheduleItem) items.get(4)).getSubtext());
        assertEquals("Sat, Oct 3", ((EventScheduleItem) items.get(5)).getText());
        assertEquals("Open 7:00 PM - 11:00 PM", ((EventScheduleItem) items.get(5)).getSubtext());
    }

    @Test
    public void seriesWithoutDatesHasNoSchedule() {
        assertNull(EventScheduleItem.fromEventDatesList(Collections.emptyList(), RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aSeriesOverTheEndOfSummerTimeEndsOnItsLastNight() {
        // Clocks go back in the night to Sunday, November 1.
        List<EventSeriesDate> dates = new ArrayList<>(Arrays.asList(
                night(Calendar.OCTOBER, 31), night(Calendar.NOVEMBER, 2)));

        List<BaseBindingItem> items = EventScheduleItem.fromEventDatesList(dates, RuntimeEnvironment.getApplication());

        assertEquals(5, items.size());
        assertEquals("Mon, Nov 2", ((EventScheduleItem) items.get(4)).getText());
        assertEquals("Open 7:00 PM - 11:00 PM", ((EventScheduleItem) items.get(4)).getSubtext());
    }
}

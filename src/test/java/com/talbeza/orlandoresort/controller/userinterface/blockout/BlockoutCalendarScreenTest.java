package com.talbeza.orlandoresort.controller.userinterface.blockout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solranex.core.sync.SyncHandler;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursScreenTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;

/**
 * The blockout calendar as the pass members' calendar link opens it on the account tab: once
 * a pass type is picked, the days the park services block for it are struck through in their
 * status's color and the legend names the statuses.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockoutCalendarScreenTest extends AppScreenTestBase {

    private static final ZoneId PARK = ZoneId.of("America/Los_Angeles");
    private final TimeZone deviceZone = TimeZone.getDefault();

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static String day(LocalDate date, String status, String color) {
        return "{\"Date\":\"" + date + "T00:00:00\",\"StatusPerVenue\":[{\"VenueId\":13825,\"PassStatusName\":\""
                + status + "\",\"PassStatusColorCode\":\"" + color + "\"}]}";
    }

    @After
    public void restore() {
        SyncHandler.INSTANCE.onApplicationPause();
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void aPassTypesBlockedDaysAreStruckThroughInTheirColor() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone(PARK));
        LocalDate blocked = LocalDate.now(PARK).plusDays(3);
        ANSWERS.put("POST /api", json("{\"Token\":\"park-1\"}"));
        ANSWERS.put("GET /api/venues", json("{\"Results\":[{\"Id\":13825,\"MblDisplayName\":\"Studios Park\"},"
                + "{\"Id\":13824,\"MblDisplayName\":\"City Walk\"}]}"));
        ANSWERS.put("GET /api/PassTypes", json("[{\"Id\":7,\"Name\":\"Season Pass\"}]"));
        ANSWERS.put("GET /api/BlockoutDates/7", json("[" + day(blocked, "Blockout", "#D32F2F") + ","
                + day(blocked.plusDays(1), "Available", "#388E3C") + "]"));

        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class, BottomNavActivity.createDeeplinkIntent(
                RuntimeEnvironment.getApplication(), BottomNavTab.DASHBOARD,
                Uri.parse("https://www.resort.example/web/en/us/pass-members/black-out-calendars"))).setup().get();
        SyncHandler.INSTANCE.onApplicationResume();
        idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(BottomNavTab.DASHBOARD.getTag())
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof BlockoutCalendarFragment);
        GridView parks = shown.getView().findViewById(R.id.fragment_blockout_calendar_venue_grid);
        Spinner passTypes = shown.getView().findViewById(R.id.spinner_blockout_calendar_pass_type);
        for (int i = 0; i < 300 && (parks.getAdapter() == null || passTypes.getCount() < 2); i++) {
            idle();
        }
        assertEquals("Season Pass", ((TextView) passTypes.getAdapter().getView(1, null, passTypes)).getText().toString());

        passTypes.setSelection(1);
        View legend = shown.getView().findViewById(R.id.blockout_calendar_legend);
        for (int i = 0; i < 100 && ParkHoursScreenTest.find(legend, "Blockout") == null; i++) {
            idle();
        }
        assertNotNull(ParkHoursScreenTest.find(legend, "Blockout"));
        assertNotNull(ParkHoursScreenTest.find(legend, "Available"));

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        TextView blockedDay = (TextView) ParkHoursScreenTest.find(shown.getView().findViewById(R.id.fragment_hours_calendar_picker),
                String.valueOf(blocked.getDayOfMonth()));
        assertTrue((blockedDay.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(0xFFD32F2F, ((ColorDrawable) ((View) blockedDay.getParent()).getBackground()).getColor());
    }
}

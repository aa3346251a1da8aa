package com.talbeza.orlandoresort.controller.userinterface.hours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.solranex.core.sync.SyncHandler;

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
 * The park hours: from the home tab's park hours header, the calendar shows the hours the park
 * services serve for today and, once another day is picked, for that day; its early admission link
 * opens the early admission page.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkHoursScreenTest extends AppScreenTestBase {

    private static final ZoneId PARK = ZoneId.of("America/Los_Angeles");
    private final TimeZone deviceZone = TimeZone.getDefault();

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static String day(LocalDate date, int open, int close) {
        return "{\"Date\":\"" + date + "\",\"OpenTimeUnix\":" + date.atTime(open, 0).atZone(PARK).toEpochSecond()
                + ",\"CloseTimeUnix\":" + date.atTime(close, 0).atZone(PARK).toEpochSecond() + "}";
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(BottomNavActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @After
    public void restoreZone() {
        SyncHandler.INSTANCE.onApplicationPause();
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void theCalendarShowsTheHoursServedForAChosenDayAndTheEarlyAdmissionPageOpens() throws Exception {
        // a device east of the park: the calendar's days are the park's all the same
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        LocalDate today = LocalDate.now(PARK);
        LocalDate dayAfter = today.plusDays(2);
        ANSWERS.put("POST /api", json("{\"Token\":\"park-1\"}"));
        ANSWERS.put("GET /api/venues", json("{\"Results\":[{\"Id\":13825,\"MblDisplayName\":\"Studios Park\"},"
                + "{\"Id\":13824,\"MblDisplayName\":\"City Walk\"}]}"));
        ANSWERS.put("GET /api/venues/13825/hours", json("[" + day(today, 9, 19) + "," + day(dayAfter, 8, 22) + "]"));
        ANSWERS.put("GET /api/venues/13824/hours", json("[]"));

        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // on a device the process lifecycle tells the park data's sync that the app is in front
        SyncHandler.INSTANCE.onApplicationResume();
        View header = activity.findViewById(R.id.fragment_home_park_hours_container);
        for (int i = 0; i < 300 && !header.isShown(); i++) {
            idle();
        }
        assertTrue("the park data's sync brought no hours; requests: " + REQUESTS.size(), header.isShown());

        header.performClick();
        idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(BottomNavTab.HOME.getTag())
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof HoursCalendarFragment);
        TextView studios = activity.findViewById(R.id.fragment_hours_calendar_ush_time_text);
        for (int i = 0; i < 50 && studios.getText().length() == 0; i++) {
            idle();
        }
        assertEquals("9:00AM - 7:00PM", studios.getText().toString());

        layout(activity);
        View dayCell = find(activity.findViewById(R.id.fragment_hours_calendar_picker), String.valueOf(dayAfter.getDayOfMonth()));
        ((View) dayCell.getParent()).performClick();
        for (int i = 0; i < 50 && !"8:00AM - 10:00PM".equals(studios.getText().toString()); i++) {
            idle();
        }
        assertEquals("8:00AM - 10:00PM", studios.getText().toString());

        activity.findViewById(R.id.tv_hours_whats_early_admission).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WhatsEarlyAdmissionActivity.class.getName(), next.getComponent().getClassName());
        WhatsEarlyAdmissionActivity page = Robolectric.buildActivity(WhatsEarlyAdmissionActivity.class, next).setup().get();
        idle();
        assertTrue(find(page.getWindow().getDecorView(), page.getString(R.string.whats_early_admission_body)).isShown());
    }
}

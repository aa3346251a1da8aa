package com.talbeza.orlandoresort.controller.userinterface.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.uprnetworking.common.NetworkService;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.StartAppTest;
import com.talbeza.orlandoresort.controller.userinterface.events.EventSeriesDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * J8 against the servers' stand-in, after the app's start (StartApp): the app started again with
 * the app link of the data's event series opens the series page above the home tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class LauncherAppLinkTest {

    private final StartAppTest start = new StartAppTest();

    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        StartAppTest.pointTheAppAtTheStandIn();
    }

    @AfterClass
    public static void forgetTheStandIn() {
        StartAppTest.forgetTheStandIn();
    }

    @Before
    public void startAfresh() throws Exception {
        start.startAfresh();
    }

    @After
    public void leaveTheApp() throws Exception {
        start.leaveTheApp();
    }

    @Test
    public void theEventSeriesLinkOpensTheSeriesPage() throws Exception {
        StartApp.run();
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        Method work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, LauncherActivity.newIntent(
                RuntimeEnvironment.getApplication(), Uri.parse("https://www.resort.example/applinks/event-series?id=803"))).setup().get();
        for (int i = 0; i < 500 && !launcher.isFinishing(); i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        Intent top = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EventSeriesDetailActivity.class.getName(), top.getComponent().getClassName());
        Activity series = Robolectric.buildActivity(EventSeriesDetailActivity.class, top).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(series.getWindow().getDecorView(), "Studio Nights"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}

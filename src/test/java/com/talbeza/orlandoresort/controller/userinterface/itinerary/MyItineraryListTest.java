package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprnetworking.common.NetworkService;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.StartAppTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * J14 against the servers' stand-in, after the app's start (StartApp): a ride the guest has
 * marked as a favorite shows as a row of My Itinerary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MyItineraryListTest {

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
    public void aFavoriteRideIsListed() throws Exception {
        StartApp.run();
        Thread favorite = new Thread(() -> CoreDataLayer.Companion.getInstance().updateFlag(1101L, true));
        favorite.start();
        favorite.join();
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        Method work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);

        Activity itinerary = Robolectric.buildActivity(MyItineraryActivity.class).setup().get();
        for (int i = 0; i < 500 && !shows(itinerary.getWindow().getDecorView(), "Canyon Coaster"); i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(shows(itinerary.getWindow().getDecorView(), "Canyon Coaster"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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

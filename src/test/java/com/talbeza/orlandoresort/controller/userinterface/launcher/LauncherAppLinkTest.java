package com.talbeza.orlandoresort.controller.userinterface.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.events.EventSeriesDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * An event series' app link against the servers' stand-in, after the app's start (StartApp): the app started again with
 * the app link of the data's event series opens the series page above the home tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class LauncherAppLinkTest extends StandInAppTestBase {

    @Test
    public void theEventSeriesLinkOpensTheSeriesPage() throws Exception {
        StartApp.run();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, LauncherActivity.newIntent(
                RuntimeEnvironment.getApplication(), Uri.parse("https://www.resort.example/applinks/event-series?id=803"))).setup().get();
        runUntil(launcher::isFinishing);

        Intent top = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EventSeriesDetailActivity.class.getName(), top.getComponent().getClassName());
        Activity series = Robolectric.buildActivity(EventSeriesDetailActivity.class, top).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(series.getWindow().getDecorView(), "Studio Nights"));
    }
}

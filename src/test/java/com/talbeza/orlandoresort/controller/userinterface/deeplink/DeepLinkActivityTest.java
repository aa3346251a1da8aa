package com.talbeza.orlandoresort.controller.userinterface.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivity;
import com.talbeza.orlandoresort.controller.userinterface.news.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Deep links: a link that starts the app goes through the launcher, which opens it once the
 * app has started; a link that reaches the running app opens its screen at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    private static final Uri NEWS_42 = Uri.parse("universal-hollywood://news/42");

    private static Intent open(boolean appRunning) throws InterruptedException {
        ActivityController<DeepLinkActivity> controller = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, NEWS_42));
        shadowOf(controller.get()).setIsTaskRoot(!appRunning);
        DeepLinkActivity activity = controller.setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void aLinkThatStartsTheAppGoesThroughTheLauncherCarryingTheLink() throws Exception {
        Intent next = open(false);

        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NEWS_42, next.getParcelableExtra("KEY_ARG_DEEP_LINK"));
    }

    @Test
    public void aLinkToTheRunningAppOpensItsScreen() throws Exception {
        Intent next = open(true);

        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42L, next.getLongExtra("KEY_ARG_NEWS_ID", 0L));
    }
}

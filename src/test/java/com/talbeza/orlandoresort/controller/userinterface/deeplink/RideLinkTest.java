package com.talbeza.orlandoresort.controller.userinterface.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * J3 against the servers' stand-in, after the app's start (StartApp): the app's own link to a
 * ride opens that ride's detail page (its venue looked up by the ride's venue id).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RideLinkTest extends StandInAppTestBase {

    @Test
    public void theRideLinkOpensTheRidesDetailPage() throws Exception {
        StartApp.run();
        ActivityController<DeepLinkActivity> controller = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("universal-hollywood://attractions/1105")));
        shadowOf(controller.get()).setIsTaskRoot(false);
        DeepLinkActivity link = controller.setup().get();
        runUntil(link::isFinishing);

        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(detail.getWindow().getDecorView(), "Little Reel Carousel"));
    }
}

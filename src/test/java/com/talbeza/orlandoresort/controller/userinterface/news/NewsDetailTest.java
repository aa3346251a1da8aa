package com.talbeza.orlandoresort.controller.userinterface.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkActivity;
import com.talbeza.orlandoresort.push.HandlePushService;
import com.solranex.coredatalayer.persistence.CoreDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * A news item opened from the app's link and from a tapped web-link push: the screen
 * shows the item's heading and body, and the item is stored as read.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest extends AppScreenTestBase {

    private CoreDatabase database;

    /** Room takes no queries on the main thread, where the test runs. */
    private static <T> T background(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Before
    public void twoNewsItems() throws Exception {
        database = CoreDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        background(() -> {
            for (long id = 7; id <= 8; id++) {
                database.getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT OR REPLACE INTO table_news (id, messageHeading, messageBody, hasBeenRead) VALUES (?, ?, ?, 0)",
                        new Object[]{id, "Heading " + id, "<p>Body " + id + "</p>"});
            }
            return null;
        });
    }

    private void assertShownAndRead(Intent intent, long id) throws Exception {
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        idle();
        assertEquals("Heading " + id, ((TextView) activity.findViewById(R.id.fragment_news_detail_heading)).getText().toString());
        assertEquals("Body " + id, ((TextView) activity.findViewById(R.id.fragment_news_detail_body)).getText().toString().trim());
        Boolean read = false;
        for (int i = 0; i < 50 && !Boolean.TRUE.equals(read); i++) {
            idle();
            read = background(() -> database.getNewsDao().getNewsById(id).getHasBeenRead());
        }
        assertEquals(Boolean.TRUE, read);
    }

    @Test
    public void aNewsLinkOpenedWhileTheAppRunsShowsTheItemAndMarksItRead() throws Exception {
        ActivityController<DeepLinkActivity> link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("universal-hollywood://news/7")));
        shadowOf(link.get()).setIsTaskRoot(false);
        link.setup();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle();
            next = shadowOf(link.get()).getNextStartedActivity();
        }
        assertNotNull(next);

        assertShownAndRead(next, 7);
    }

    @Test
    public void aTappedWebLinkPushShowsTheItemAndMarksItRead() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HandlePushService service = Robolectric.buildService(HandlePushService.class).create().get();
        Method handle = HandlePushService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, new Intent().putExtras(HandlePushService.createExtras("WebLinkPushNotification",
                "{\"message\":\"News for you\",\"delivery_option\":\"app\",\"deeplink\":\"universal-hollywood://news/8\"}", null)));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // Tapping starts the notification's task stack; its top is the screen the guest sees.
        Intent[] stack = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntents();

        assertShownAndRead(stack[stack.length - 1], 8);

        // A marketing push shows with the news icon that NotificationFactory names by number.
        handle.invoke(service, new Intent().putExtras(HandlePushService.createExtras("AdobePushNotification",
                "{\"message\":\"Tonight at the park\",\"adb_m_id\":\"m1\"}", null)));
        assertEquals(R.drawable.ic_notification_news, shadowOf(notifications).getNotification("m1", 7).getSmallIcon().getResId());
    }
}

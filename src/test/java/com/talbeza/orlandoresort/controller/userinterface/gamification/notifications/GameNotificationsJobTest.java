package com.talbeza.orlandoresort.controller.userinterface.gamification.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameBackend;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameJobs;
import com.talbeza.orlandoresort.databinding.NotificationsListBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Game notifications: the ride's beacon triggers unlock content (here all of it, as the
 * debug option does), the notifications list shows the unlocked items in priority order, an item
 * opens its linked component, and once seen nothing counts as new.
 */
@RunWith(RobolectricTestRunner.class)
public class GameNotificationsJobTest {

    private GameJobs jobs;

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("UniversalOrlandoPreferences", Context.MODE_PRIVATE)
                .edit().putString("KEY_SHARED_PREFS_DEBUG_SETTINGS", "{\"unlockAllBeacons\":true}").commit();
        jobs = new GameJobs();
    }

    @After
    public void tearDown() {
        jobs.close();
    }

    private static String trigger(String beacon, String contentId, String title, int priority, String link) {
        return "{\"beaconId\":\"" + beacon + "\",\"iBeacon\":{\"majorId\":1,\"minorId\":" + priority + ",\"UUID\":\"u\"},"
                + "\"triggers\":[{\"contentId\":\"" + contentId + "\",\"command\":\"unlock\",\"activationText\":"
                + "{\"contentId\":\"c\",\"title\":\"" + title + "\",\"subTitle\":\"Today\",\"priorityOrder\":" + priority
                + ",\"type\":\"messageBlock\"},\"ixpLinkedComponent\":{\"contentId\":\"" + link + "\",\"type\":\"messageCenter\"}}]}";
    }

    @Test
    public void unlockedContentIsListedInPriorityOrderAndOpensItsComponent() throws Exception {
        String location = GameBackend.location("ride-1").replace("\"beaconTriggers\":[]", "\"beaconTriggers\":["
                + trigger("b1", "content-1", "Second clue", 2, "chat-2") + ","
                + trigger("b2", "content-2", "First clue", 1, "chat-1") + "]");
        jobs.backend.server.reply("/interactive/ixp/ride-1", 200, location);
        jobs.repository.setLocationId("ride-1");
        jobs.backend.serve(() -> jobs.repository.getUnlockedContent().size() == 2);

        assertTrue(jobs.repository.hasActiveContent());
        List<String> opened = new ArrayList<>();
        GameNotificationsAdapter notifications = new GameNotificationsAdapter(
                (contentId, linkType) -> opened.add(contentId + " " + linkType), jobs.repository.getLocationHelper());
        NotificationsListBinding binding = DataBindingUtil.setContentView(jobs.screen, R.layout.activity_game_notifications);
        binding.setNotificationModel(notifications);
        notifications.filterNotifications(jobs.repository.getUnlockedContent(),
                jobs.repository.getLocationConfiguration().getLocationConfigResult().getHomepageComponentId());
        binding.executePendingBindings();
        jobs.layout(binding.getRoot());

        assertEquals(2, binding.list.getChildCount());
        assertTrue(GameJobs.hasText(binding.list.getChildAt(0), "First clue"));
        assertTrue(GameJobs.hasText(binding.list.getChildAt(1), "Second clue"));
        binding.list.getChildAt(1).performClick();
        assertEquals("chat-2 messageCenter", opened.get(0));

        jobs.repository.highlightAllContent();
        assertFalse(jobs.repository.hasActiveContent());
    }
}

package com.talbeza.orlandoresort.controller.userinterface.gamification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.messages.MessageCenterActivity;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * A game menu through its screen: the game menu started for a component shows the menu the game server
 * gives for it, in the ride's theme, and a tile opens the screen of its linked component.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMenuScreenTest {

    private GameJobs jobs;
    private ActivityController<GameMenuActivity> menu;

    @After
    public void tearDown() {
        if (menu != null) {
            menu.pause().stop().destroy();
        }
    }

    @Test
    public void theMenuScreenShowsTheServersTilesAndATileOpensItsScreen() throws Exception {
        // A fresh process: the screens' component (and its repository) is made for this app.
        setStatic(AppComponentHolder.class, "instance", null);
        jobs = new GameJobs();
        // The ride's configuration (theme), stored on the device as the repository receives it;
        // the locating screen then closes, so the menu's own repository takes the responses.
        jobs.locate("ride-1");
        jobs.close();
        jobs.backend.server.reply("/interactive/ixpComponent/menu/menu-1", 200,
                "{\"statusCode\":200,\"result\":{\"contentId\":\"menu-1\",\"description\":\"Find them all\",\"sections\":["
                        + "{\"columnCount\":1,\"contentIds\":[{\"type\":\"ixpLink\",\"menuType\":\"Square (1x1)\","
                        + "\"linkText\":\"Messages\",\"ixpLinkedComponent\":{\"contentId\":\"chat-1\",\"type\":\"messageCenter\"}}]}]}}");

        Intent intent = GameMenuActivity.createIntent(jobs.screen, "menu-1", false, "Play");
        menu = Robolectric.buildActivity(GameMenuActivity.class, intent).setup();
        View root = menu.get().getWindow().getDecorView();
        for (int i = 0; i < 5 && findText(root, "Messages") == null; i++) {
            jobs.backend.serve(() -> {
                jobs.layout(root);
                return findText(root, "Messages") != null;
            });
        }

        TextView tile = findText(root, "Messages");
        assertNotNull(tile);
        View clickable = tile;
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        Intent next = shadowOf(menu.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

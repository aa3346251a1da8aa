package com.solranex.libsnw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkActivity;
import com.talbeza.orlandoresort.gamehub.framework.ui.GHDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The land game against the servers' stand-in, after the app's start (StartApp): the account tab's
 * Interactive Land, a game hub card's Play and the land's app link on the home tab open the land
 * game's activity, which shows its view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class LandGameTest extends StandInAppTestBase {

    @Test
    public void interactiveLandTheGameHubsPlayAndTheLandsLinkOpenTheLandGame() throws Exception {
        StartApp.run();

        BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((BottomNavigationView) nav.findViewById(R.id.nav_view)).setSelectedItemId(BottomNavTab.DASHBOARD.getTabResId());
        Fragment account = nav.getSupportFragmentManager().findFragmentByTag(BottomNavTab.DASHBOARD.getTag());
        Intent fromAccount = tap(nav, () -> account.getChildFragmentManager().getPrimaryNavigationFragment().getView(), "Interactive Land", -1);

        Activity hub = Robolectric.buildActivity(GHDashboardActivity.class).setup().get();
        Intent fromHub = tap(hub, () -> hub.getWindow().getDecorView(), "Prop Hunt", R.id.btn_game_card_secondary);

        ActivityController<DeepLinkActivity> link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.resort.example/applinks/snw")));
        shadowOf(link.get()).setIsTaskRoot(false);
        link.setup();
        runUntil(link.get()::isFinishing);
        BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, shadowOf(link.get()).getNextStartedActivity()).setup().get();
        Intent[] fromHome = new Intent[1];
        runUntil(() -> (fromHome[0] = shadowOf(home).getNextStartedActivity()) != null);

        assertEquals(AppActivity.class.getName(), fromAccount.getComponent().getClassName());
        assertEquals(AppActivity.class.getName(), fromHub.getComponent().getClassName());
        assertEquals(AppActivity.class.getName(), fromHome[0].getComponent().getClassName());
        AppActivity game = Robolectric.buildActivity(AppActivity.class, fromHub).setup().get();
        assertTrue(game.getGLSurfaceView().isShown());
    }

    /**
     * Taps the view showing the text (or that view's card's button of the given id) once it shows,
     * and returns the next activity the app starts.
     */
    private Intent tap(Activity screen, java.util.function.Supplier<View> root, String text, int button) throws Exception {
        View[] found = new View[1];
        runUntil(() -> (found[0] = shownText(root.get(), text)) != null);
        View target = found[0];
        while (button != -1 ? target.findViewById(button) == null : !target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // what the screens started before the tap
        }
        (button != -1 ? target.findViewById(button) : target).performClick();
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }
}

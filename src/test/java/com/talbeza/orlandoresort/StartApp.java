package com.talbeza.orlandoresort;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingCartManager;
import com.solranex.uprnetworking.common.NetworkService;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandIn;

/**
 * Starts the servers' stand-in (stubs/server) on 127.0.0.1 and the app against it as a user does,
 * under Robolectric: the Application, then the manifest's launcher activity, then the screens the
 * launcher opens; once the app's calls have settled it prints each screen's class and texts, then
 * selects the map tab and prints the bottom navigation again. Run it with
 * {@code mvn -B -o test -Dtest=StartApp}. The app finds the stand-in through its settings (the
 * hollywoodresort.* properties of assets/endpoints.properties' keys); a key given on the command
 * line is left as given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartApp.SCREEN)
public class StartApp {

    /** A screen large enough that the lists show all their cards at once, so the print holds them all. */
    public static final String SCREEN = "w1280dp-h5000dp";

    /** Before the Application starts (it reads the settings): the stand-in and the settings that point the app at it. */
    @BeforeClass
    public static void startStandIn() {
        System.out.println("== stand-in at " + StandIn.start());
        for (Map.Entry<String, String> setting : StandIn.appSettings().entrySet()) {
            if (System.getProperty(setting.getKey()) == null) {
                System.setProperty(setting.getKey(), setting.getValue());
            }
        }
    }

    @Test
    public void start() throws Exception {
        run();
    }

    /** The start: prints the screens as described above. */
    public static void run() throws Exception {
        // The app's food-ordering setting (its environment) names the stand-in's food-ordering hosts.
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("UniversalOrlandoPreferences", Context.MODE_PRIVATE);
        if (!preferences.contains(MobileFoodOrderingCartManager.TARGETS_SETTING)) {
            preferences.edit().putString(MobileFoodOrderingCartManager.TARGETS_SETTING, StandIn.foodOrderingTargets()).commit();
        }
        // What the system does on a device and Robolectric leaves to the caller: start the
        // manifest's providers (AndroidX start-up, which starts the process lifecycle that the
        // data layer's sync follows, and Picasso's) and run the network layer's job service.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        Method work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print(launcher);
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
        }
        List<ActivityController<? extends Activity>> opened = new ArrayList<>();
        while (next != null) {
            if (next.getComponent() == null) {
                // an intent for another app (a browser, the store): shown, not started
                System.out.println("== (another app) " + next.getAction() + " " + next.getData());
            } else {
                opened.add(Robolectric.buildActivity(activityClass(next), next).setup());
            }
            next = shadowOf(launcher).getNextStartedActivity();
        }
        // The data layer syncs on a ten-second tick; what one round makes due again (a park's
        // hours, waits and show times that came before their venues and rides) goes with the next.
        settle(service, work, 11_000);
        BottomNavActivity bottomNav = null;
        for (ActivityController<? extends Activity> screen : opened) {
            Activity activity = screen.get();
            print(activity);
            if (activity instanceof BottomNavActivity) {
                bottomNav = (BottomNavActivity) activity;
            }
        }
        if (bottomNav != null) {
            // The guest taps the map tab.
            BottomNavigationView tabs = bottomNav.findViewById(R.id.nav_view);
            tabs.setSelectedItemId(BottomNavTab.MAP.getTabResId());
            settle(service, work, 1_500);
            // ... and its list page.
            TabLayout pages = bottomNav.findViewById(R.id.fragment_explore_tabs);
            if (pages != null && pages.getTabCount() > 1) {
                pages.getTabAt(pages.getTabCount() - 1).select();
                settle(service, work, 1_500);
            }
            System.out.println("== (map tab)");
            print(bottomNav);
        }
    }

    /**
     * Runs the main looper and the network jobs until the app's calls to the stand-in have
     * settled: none for the given time (at most half a minute).
     */
    private static void settle(NetworkService service, Method work, long quietMillis) throws Exception {
        long deadline = System.nanoTime() + 30_000_000_000L;
        long seen = -1;
        long quietSince = System.nanoTime();
        while (System.nanoTime() < deadline) {
            work.invoke(service, new Intent());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            long count = StandIn.requestCount();
            if (count != seen) {
                seen = count;
                quietSince = System.nanoTime();
            } else if (System.nanoTime() - quietSince > quietMillis * 1_000_000L) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof BottomNavigationView) {
            // The tabs' titles (a tab shows its label only while selected).
            Menu menu = ((BottomNavigationView) view).getMenu();
            StringBuilder titles = new StringBuilder("   [tabs]");
            for (int i = 0; i < menu.size(); i++) {
                titles.append(i == 0 ? " " : " | ").append(menu.getItem(i).getTitle());
            }
            System.out.println(titles);
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

package com.talbeza.orlandoresort;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivity;
import com.solranex.uprnetworking.common.NetworkService;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Starts the servers' stand-in (stubs/server) on 127.0.0.1 and the app against it as a user does,
 * under Robolectric: the Application, then the manifest's launcher activity, then the screens the
 * launcher opens; prints each screen's class and texts. Run it with
 * {@code mvn -B -o test -Dtest=StartApp}. The app finds the stand-in through its settings (the
 * hollywoodresort.* properties of assets/endpoints.properties' keys); a key given on the command
 * line is left as given.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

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
        // What the system does on a device and Robolectric leaves to the caller: start the
        // manifest's Picasso provider and run the network layer's job service.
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
        while (next != null) {
            if (next.getComponent() == null) {
                // an intent for another app (a browser, the store): shown, not started
                System.out.println("== (another app) " + next.getAction() + " " + next.getData());
            } else {
                print(Robolectric.buildActivity(activityClass(next), next).setup().get());
            }
            next = shadowOf(launcher).getNextStartedActivity();
        }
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

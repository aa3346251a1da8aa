package com.talbeza.orlandoresort;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.startup.AppInitializer;

import com.solranex.core.sync.SyncHandler;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.common.SingletonHolder;
import com.solranex.coredatalayer.dagger.CoreDataLayerHolder;
import com.solranex.coredatalayer.persistence.CoreDatabase;
import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.NetworkService;
import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.oauth.common.TokenStore;
import com.talbeza.orlandoresort.controller.application.AppStartTest;
import com.talbeza.orlandoresort.model.state.account.AccountLoginManager;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import standin.Data;
import standin.ParkServices;
import standin.StandIn;

/**
 * The README's start (StartApp) against the servers' stand-in, at two in the afternoon in the
 * park: onboarding shows the content config's words; the bottom navigation's tabs carry the
 * labels' words; the home tab shows today's park hours and the swim lane's first ride with
 * its wait; the map tab's list lists every seeded point of interest; and the run's log names
 * no missing asset or resource, no date the app could not read, and no call the stand-in could
 * not answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartApp.SCREEN)
public class StartAppTest {

    private static final List<String> SEEDED_POINTS_OF_INTEREST = Arrays.asList("Canyon Coaster", "Skyline Drop",
            "Studio Tram Ride", "Mirror Maze Racers", "Little Reel Carousel", "Stunt Spectacular", "Animal Actors Stage",
            "Soundstage Diner", "Lantern Noodle Bar", "Prop Shop", "Restrooms by the Tram", "Prop Hunt", "Script Quiz");

    /**
     * Before this class's Application starts: the app's settings point at the stand-in, and the
     * network layer that an earlier test installed in this JVM is gone, so the Application builds
     * its own (the game hub's client, made at the start, reads it).
     */
    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        StandIn.pointAppHere();
        Field network = NetworkManager.class.getDeclaredField("instance");
        network.setAccessible(true);
        network.set(null, null);
    }

    @AfterClass
    public static void forgetTheStandIn() {
        for (String setting : StandIn.appSettings().keySet()) {
            System.clearProperty(setting);
        }
    }

    /**
     * The stand-in's data afresh, its clock at 2pm in the park today; then the app starts again as
     * a fresh process would, with a data layer of its own (the one an earlier test made in this
     * JVM talks to that test's server and keeps that test's park database).
     */
    @Before
    public void startAfresh() throws Exception {
        StandIn.reset();
        ZoneId park = StandIn.service(ParkServices.class).zone();
        StandIn.setClock(Clock.fixed(LocalDate.now(park).atTime(14, 0).atZone(park).toInstant(), park));
        freshSingleton(CoreDataLayer.Companion);
        freshSingleton(CoreDataLayerHolder.Companion);
        Field database = CoreDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        Field queue = SyncHandler.class.getDeclaredField("queue");
        queue.setAccessible(true);
        ((Collection<?>) queue.get(SyncHandler.INSTANCE)).clear();
        // A fresh process has none of the broadcast receivers that an earlier test's screens left
        // registered (they would take this start's responses), and no sign-in flow of an earlier
        // test still waiting (the start would not begin its own).
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mInstance");
        receivers.setAccessible(true);
        receivers.set(null, null);
        Field login = AccountLoginManager.class.getDeclaredField("instance");
        login.setAccessible(true);
        login.set(null, null);
        new AppStartTest().startApp();
        // The token store keeps the preferences of the Application it first met; this one's, empty.
        Field tokens = TokenStore.class.getDeclaredField("preferences");
        tokens.setAccessible(true);
        tokens.set(null, RuntimeEnvironment.getApplication().getSharedPreferences("OAUTH_SHARED_PREFERENCES_FILE", Context.MODE_PRIVATE));
        TokenStore.clearAllTokens();
        AuthManager.getInstance().setState(0);
        AccountState.setLoggedIn(false);
    }

    /**
     * The guest leaves the app: the process lifecycle goes back to created (its pause stops the
     * sync's timer, so it does not run into later tests), and the next start finds it as a fresh
     * process does: no screen counted as started, AndroidX start-up's initializers (the process
     * lifecycle's among them) run again for that start's Application, and no content config is
     * loaded yet. No guest stays signed in.
     */
    @After
    public void leaveTheApp() throws Exception {
        LifecycleOwner process = ProcessLifecycleOwner.get();
        ((LifecycleRegistry) process.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        for (String counter : new String[]{"startedCounter", "resumedCounter"}) {
            setField(process, counter, 0);
        }
        for (String sent : new String[]{"pauseSent", "stopSent"}) {
            setField(process, sent, true);
        }
        setField(null, AppInitializer.class.getDeclaredField("sInstance"), null);
        setField(null, TridionContentProvider.class.getDeclaredField("instance"), null);
        StandIn.setClock(null);
        AccountState.setLoggedIn(false);
    }

    private static void setField(Object owner, String name, Object value) throws Exception {
        setField(owner, owner.getClass().getDeclaredField(name), value);
    }

    private static void setField(Object owner, Field field, Object value) throws Exception {
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** Empties a singleton holder so that its next getInstance builds a new instance. */
    private static void freshSingleton(SingletonHolder<?, ?, ?, ?> holder) throws Exception {
        Class<?> owner = holder.getClass().getEnclosingClass();
        Constructor<?> constructor = null;
        for (Constructor<?> candidate : owner.getDeclaredConstructors()) {
            if (candidate.getParameterCount() == 3) {
                constructor = candidate;
            }
        }
        constructor.setAccessible(true);
        Constructor<?> create = constructor;
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> creator = (a, b, c) -> {
            try {
                return create.newInstance(a, b, c);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
        Field instance = SingletonHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(holder, null);
        Field creatorField = SingletonHolder.class.getDeclaredField("creator");
        creatorField.setAccessible(true);
        creatorField.set(holder, creator);
    }

    @Test
    public void theStartShowsTheLabelsTheParkHoursWaitsAndPointsOfInterest() throws Exception {
        String log = capture(StartApp::run);

        String home = section(log, "== BottomNavActivity", "== (map tab)");
        String map = log.substring(log.indexOf("== (map tab)"));
        assertTrue(log, log.contains("[tabs] Home | Map | Buy | My Account"));
        assertTrue(home, home.contains("\n   9AM - "));
        // The swim lane's first card: the ride and its wait at 2pm (the peak of 60 minutes).
        assertTrue(home, home.contains("\n   Canyon Coaster\n"));
        assertTrue(home, home.contains("\n   60\n"));
        for (String poi : SEEDED_POINTS_OF_INTEREST) {
            assertTrue(poi + " in\n" + map, map.contains("\n   " + poi + "\n"));
        }
        // Nothing missing (assets, resources) and no call the stand-in could not answer or failed in.
        assertFalse(log, log.contains("FileNotFoundException"));
        assertFalse(log, log.contains("NotFoundException"));
        assertFalse(log, log.contains("stand-in: nothing answers"));
        assertFalse(log, log.contains(" failed: "));
        assertFalse(log, log.contains("ParseException"));
        // Onboarding's first page in the words of the content config (TridionConfig) that the launcher loaded.
        String onboarding = section(log, "== OnBoardingActivity", "== BottomNavActivity");
        assertTrue(onboarding, onboarding.contains("\n   " + contentConfig("onBoardingCreateAccountLoginTitle") + "\n"));
        assertTrue(onboarding, onboarding.contains("\n   " + contentConfig("onBoardingCreateAccountLoginSeries1Message") + "\n"));
    }

    /**
     * For a signed-in guest, onboarding looks up the guest's tickets and account (the travel
     * party and tickets requests) and then shows what it found.
     */
    @Test
    public void aSignedInGuestsStartLooksUpTheirTicketsInOnboarding() throws Exception {
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), "maya.ortiz@example.com", "Lantern-42");
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        Method work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        for (int i = 0; i < 500 && !AccountState.isLoggedIn(); i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(AccountState.isLoggedIn());

        String log = capture(StartApp::run);

        String onboarding = section(log, "== OnBoardingActivity", "== BottomNavActivity");
        assertTrue(onboarding, onboarding.contains("\n   " + contentConfig("onBoardingTicketFoundTitle") + "\n"));
    }

    private static String contentConfig(String key) {
        return Data.object("content-config.json").get(key).getAsString();
    }

    private static String section(String log, String from, String to) {
        int start = log.indexOf(from);
        return log.substring(start, log.indexOf(to, start));
    }

    private interface Run {
        void run() throws Exception;
    }

    /** What the run prints to the standard output and error, which still reach the console. */
    private static String capture(Run run) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        PrintStream both = new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                captured.write(b);
                out.write(b);
            }
        }, true);
        System.setOut(both);
        System.setErr(both);
        try {
            run.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return captured.toString();
    }
}

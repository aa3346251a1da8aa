package com.talbeza.orlandoresort.controller.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivity;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingActivity;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.model.state.AppStateManager;
import com.talbeza.orlandoresort.model.state.commerce.CommerceState;
import android.content.Context;

import com.solranex.core.sync.SyncHandler;
import com.solranex.coredatalayer.AppConfiguration;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.EnvironmentProvider;
import com.solranex.coredatalayer.common.SingletonHolder;
import com.solranex.coredatalayer.dagger.CoreDataLayerHolder;
import com.solranex.uprlocalization.LocalizationManager;
import com.solranex.uprlocalization.common.LocalizationState;
import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.NetworkService;
import com.solranex.uprnetworking.oauth.common.OAuthClient;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The start as a user starts the app: the Application builds its component and the
 * LauncherActivity (the manifest's launcher) waits for the labels, which the content service
 * here serves, and for the commerce gate's answer; then, on a first start, it opens the home tab
 * with onboarding on top.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    static final MockWebServer SERVER = new MockWebServer();
    static final List<String> PATHS = new ArrayList<>();

    /** The servers the app reads. */
    @BeforeClass
    public static void startServer() throws Exception {
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                PATHS.add(path);
                if (path.endsWith("/oidc/connect/token")) {
                    return new MockResponse().setBody(
                            "{\"access_token\":\"app-1\",\"token_type\":\"bearer\",\"expires_in\":\"3600\"}");
                }
                if (path.startsWith("/commerce/resort-areas/USH/content-labels/App")) {
                    return new MockResponse().setHeader("Content-Language", "en-US").setBody(
                            "{\"statusCode\":200,\"elements\":{\"LastPublishedAt\":\"2030-01-01T00:00:00+0000\","
                                    + "\"com.solranex.navigation.contact_us\":\"Talk to us\"}}");
                }
                if (path.startsWith("/utils/utilities/appActive/")) {
                    return new MockResponse().setBody(
                            "{\"statusCode\":200,\"result\":{\"appValid\":true}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        SERVER.start();
        System.setProperty("hollywoodresort.gateway.host", SERVER.url("/gateway/").toString());
        System.setProperty("hollywoodresort.commerce.platform", SERVER.url("/commerce/").toString());
        System.setProperty("hollywoodresort.park.services", SERVER.url("/parkservices/").toString());
        System.setProperty("hollywoodresort.client.id", "resort-app");
        System.setProperty("hollywoodresort.client.secret", "resort-secret");
    }

    /**
     * Starts the Application again as a fresh process does: the process-wide state that an earlier
     * test in this JVM left (the app component, the network layer, the user state, the labels) is
     * cleared first.
     */
    @Before
    public void startApp() throws Exception {
        setStatic(AppComponentHolder.class, "instance", null);
        setStatic(NetworkManager.class, "instance", null);
        setStatic(OAuthClient.class, "instance", null);
        setStatic(AppStateManager.class, "instance", null);
        Field state = LocalizationManager.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(LocalizationManager.INSTANCE, LocalizationState.UNINITIALIZED);
        // the park data layer: its facade, its graph (which holds the park services' address) and
        // the sync handler's tasks (which hold the graph's repository)
        resetHolder(CoreDataLayer.Companion, CoreDataLayer.class, AppConfiguration.class, EnvironmentProvider.class, Unit.class);
        resetHolder(CoreDataLayerHolder.Companion, CoreDataLayerHolder.class, Context.class, AppConfiguration.class, EnvironmentProvider.class);
        Field queue = SyncHandler.class.getDeclaredField("queue");
        queue.setAccessible(true);
        ((Collection<?>) queue.get(SyncHandler.INSTANCE)).clear();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Empties a once-only holder, so that its next getInstance builds the instance again. */
    private static void resetHolder(SingletonHolder<?, ?, ?, ?> holder, Class<?> type, Class<?>... parameters) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor(parameters);
        constructor.setAccessible(true);
        Function3<Object, Object, Object, Object> creator = (a, b, c) -> {
            try {
                return constructor.newInstance(a, b, c);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
        Field creatorField = SingletonHolder.class.getDeclaredField("creator");
        creatorField.setAccessible(true);
        creatorField.set(holder, creator);
        Field instance = SingletonHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(holder, null);
    }

    private static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @AfterClass
    public static void stopServer() throws IOException {
        for (String key : new String[]{"gateway.host", "commerce.platform", "park.services", "client.id", "client.secret"}) {
            System.clearProperty("hollywoodresort." + key);
        }
        SERVER.shutdown();
    }

    @Test
    public void theLauncherOpensHomeAndOnboardingOnceTheServersLabelsAndTheCommerceGateAreIn() throws Exception {
        // On a device the system starts the manifest's Picasso provider and runs the network
        // layer's job service; Robolectric leaves both to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        Method work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);

        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();

        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher.get()).getNextStartedActivity();
        }

        assertNotNull("the launcher opened nothing; requests: " + PATHS, next);
        // The home tab with onboarding on top, started together.
        List<String> opened = new ArrayList<>();
        for (Intent intent = next; intent != null; intent = shadowOf(launcher.get()).getNextStartedActivity()) {
            opened.add(intent.getComponent().getClassName());
        }
        assertEquals(2, opened.size());
        assertTrue(opened.contains(BottomNavActivity.class.getName()));
        assertTrue(opened.contains(OnBoardingActivity.class.getName()));
        assertTrue(launcher.get().isFinishing());

        UniversalOrlandoApplication app = (UniversalOrlandoApplication) RuntimeEnvironment.getApplication();
        assertEquals("Talk to us", app.localizedStrings.getString("com.solranex.navigation.contact_us"));
        assertEquals(Boolean.TRUE, CommerceState.getAppValidForCommerce());
    }
}

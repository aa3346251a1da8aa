package com.solranex.uprlocalization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.solranex.core.sync.SyncHandler;
import com.solranex.uprlocalization.common.LocaleResolver;
import com.solranex.uprlocalization.common.LocalizationConfig;
import com.solranex.uprlocalization.common.LocalizationPrefs;
import com.solranex.uprlocalization.common.LocalizationState;
import com.solranex.uprnetworking.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * Labels come from the seeded label set in the assets, then from the one the localization service
 * sends, for the locale that best fits the device.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {
    private static final String NEW_SET = "{\"LastPublishedAt\":\"2024-05-01T10:00:00+0000\","
            + "\"home.greeting\":\"Welcome, %s\",\"ticket.one\":\"%s ticket\",\"ticket.other\":\"%s tickets\"}";

    private TestBackend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The Application has started its own label load (the seeded set, then the service): let it
        // settle before this test's backend takes over the network layer, or its request lands here.
        for (int i = 0; i < 500 && LocalizationStateHolder.INSTANCE.getState() != LocalizationState.READY; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        backend = TestBackend.install();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void labelsAreResolvedFromTheLabelSetTheServiceSends() throws Exception {
        backend.labelsJson = NEW_SET;
        // The manager is a process-wide singleton: start it afresh.
        Field state = LocalizationManager.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(null, LocalizationState.UNINITIALIZED);

        LocalizedStrings strings = LocalizationFactory.INSTANCE.create(() -> context, new LocalizationConfig() {
            @Override
            public String getLanguageTag() {
                return "USH";
            }

            @Override
            public Locale getLocale() {
                return Locale.US;
            }

            @Override
            public Map<Locale, String> getLocalizedStrings() {
                return Collections.singletonMap(Locale.US, "en-US");
            }

            @Override
            public boolean isReady() {
                return true;
            }
        });
        awaitReady();
        assertEquals("en-US", strings.getCurrentLocale());
        assertEquals("Welcome, Ann", strings.getString("home.greeting", "Ann"));
        assertEquals("1 ticket", strings.getPlural("ticket", 1.0, "1"));
        assertEquals("3 tickets", strings.getPlural("ticket", 3.0, "3"));
        assertEquals(Arrays.asList("/oidc/connect/token", "/resort-areas/USH/content-labels/App"), backend.paths());
        assertEquals("en-US", backend.requests.get(1).getHeader("Accept-Language"));
    }

    @Test
    public void aFirstSetUpWhileTheAppIsInFrontLoadsTheLabels() throws Exception {
        backend.labelsJson = NEW_SET;
        // As in a fresh process: not yet observing the process, no device tags kept, no state.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.removeObserver(LocalizationManager.INSTANCE);
        for (String name : new String[] {"systemLocale", "state"}) {
            Field field = LocalizationManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("state") ? LocalizationState.UNINITIALIZED : null);
        }
        // The app comes to the front without the data layer's sync, which this test does not serve.
        process.removeObserver(SyncHandler.INSTANCE);
        process.setCurrentState(Lifecycle.State.RESUMED);
        try {
            LocalizedStrings strings = LocalizationManager.INSTANCE.initialize(
                    () -> context, Collections.singletonMap(Locale.US, "en-US"), Locale.US, true, "USH");
            awaitReady();
            assertEquals("Welcome, Ann", strings.getString("home.greeting", "Ann"));
        } finally {
            process.setCurrentState(Lifecycle.State.CREATED);
            process.addObserver(SyncHandler.INSTANCE);
        }
    }

    @Test
    public void anOlderLabelSetDoesNotReplaceTheStoredOne() {
        LocalizationRepository repository = new LocalizationRepository(context);
        backend.labelsJson = NEW_SET;
        repository.fetchUpdates("en-US", "USH").blockingSubscribe();

        backend.labelsJson = "{\"LastPublishedAt\":\"2023-01-01T00:00:00+0000\",\"home.greeting\":\"Old %s\"}";
        repository.fetchUpdates("en-US", "USH").blockingSubscribe();

        assertEquals("Welcome, %s", LocalizationPrefs.INSTANCE.getLocaleStrings(context, Locale.US).get("home.greeting"));
    }

    @Test
    public void aDeviceRegionWithoutLabelsFallsBackToTheLanguagesFirstRegion() {
        Locale device = Locale.getDefault();
        try {
            HashSet<String> available = new HashSet<>(Arrays.asList("en-US", "es-MX"));
            Locale.setDefault(new Locale("es", "AR"));
            assertEquals(new Locale("es", "MX"), LocaleResolver.INSTANCE.resolveLocale(available, Locale.US));
            Locale.setDefault(Locale.FRANCE);
            assertEquals(Locale.US, LocaleResolver.INSTANCE.resolveLocale(available, Locale.US));
        } finally {
            Locale.setDefault(device);
        }
    }

    /** Runs the main looper until the labels are loaded, for at most ten seconds. */
    private static void awaitReady() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (LocalizationStateHolder.INSTANCE.getState() != LocalizationState.READY
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(LocalizationState.READY, LocalizationStateHolder.INSTANCE.getState());
    }
}

package com.solranex.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.solranex.analytics.constants.AnalyticsProvider;
import com.solranex.analytics.constants.EventDestination;
import com.solranex.analytics.constants.IdentifierKey;
import com.solranex.analytics.constants.LoginState;
import com.solranex.analytics.constants.ParkLocation;
import com.solranex.analytics.location.LocationBatcher;
import com.solranex.analytics.location.LocationListener;
import com.solranex.analytics.model.LocationData;
import com.solranex.analytics.network.EventHubService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ResponseBody;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tracker the app gets from AnalyticsManager names each page from its parts and reports the
 * marketing cloud id. The location batcher keeps a fix queued while a batch is posted and posts
 * each fix once.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void pageNamesAreBuiltFromTheChannelAndTheNonEmptyParts() {
        AnalyticsTracker tracker = AnalyticsManager.INSTANCE.createTracker(new Session(), new Configuration());

        assertEquals("App:Rides:Thrill:Queue", tracker.trackPageView(
                "Coaster", "Rides", "Thrill", "", "Park", "Queue", null, null, null, true, null));

        String id = tracker.getIdentifiers(IdentifierKey.MARKETING_CLOUD_ID).blockingGet()
                .get(IdentifierKey.MARKETING_CLOUD_ID);
        assertFalse(id.isEmpty());
        assertEquals(id, tracker.getIdentifiers(IdentifierKey.MARKETING_CLOUD_ID).blockingGet()
                .get(IdentifierKey.MARKETING_CLOUD_ID));
    }

    @Test
    public void aFixQueuedWhileABatchIsPostedWaitsForTheNextBatch() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            PublishSubject<Response<ResponseBody>> response = PublishSubject.create();
            LocationBatcher batcher = batcherPostingTo((hub, id, fixes) -> response);

            // The app goes to the background: the one fix queued is sent. It comes back and a
            // second fix is queued before the answer.
            batcher.addLocation(true, fix("10:00:00"));
            batcher.addLocation(false, null);
            LocationData second = fix("10:00:15");
            batcher.addLocation(true, second);
            response.onNext(Response.success(ResponseBody.create(null, "")));

            assertEquals(Collections.singletonList(second), batcher.getPendingLocations());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void fixesInTheBackgroundArePostedOnceEach() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            List<List<LocationData>> posted = new ArrayList<>();
            LocationBatcher batcher = batcherPostingTo((hub, id, fixes) -> {
                posted.add(new ArrayList<>(fixes));
                return PublishSubject.create();
            });

            // Two fixes arrive in the background before the first post is answered.
            LocationData first = fix("10:00:00");
            LocationData second = fix("10:00:15");
            batcher.addLocation(false, first);
            batcher.addLocation(false, second);

            assertEquals(Arrays.asList(Collections.singletonList(first), Collections.singletonList(second)), posted);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** A batcher of three fixes to the hub "locations" that posts through the given service. */
    private static LocationBatcher batcherPostingTo(EventHubService service) throws Exception {
        Map<String, String> properties = new HashMap<>();
        properties.put("EVENT_HUB_NAME", "locations");
        LocationBatcher batcher = new LocationBatcher(properties, () -> 3);
        Field api = LocationBatcher.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(batcher, service);
        return batcher;
    }

    private static LocationData fix(String time) {
        return new LocationData("instance-1", null, "Android", "14", "2026-06-01 " + time, "tmr2",
                "28.47", "-81.47", "5.0", "fore", "15", null);
    }

    private static final class Session implements AnalyticsSession {
        @Override
        public String getUserId() {
            return "guest-1";
        }

        @Override
        public String getInstanceId() {
            return "instance-1";
        }

        @Override
        public ParkLocation getParkLocation() {
            return ParkLocation.IN_PARK;
        }

        @Override
        public LoginState getLoginStatus() {
            return LoginState.LOGGED_IN;
        }

        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void onActiveChanged(Function1<? super Boolean, Unit> listener) {
        }

        @Override
        public void requestLocationUpdates(LocationListener listener, AnalyticsTracker tracker) {
        }
    }

    private static final class Configuration implements AnalyticsConfiguration {
        @Override
        public Application getApplication() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public AnalyticsProvider getProvider() {
            return AnalyticsProvider.ADOBE;
        }

        @Override
        public EventDestination getEventDestination() {
            return EventDestination.NONE;
        }

        @Override
        public String getChannel() {
            return "App";
        }

        @Override
        public String getPageNameSeparator() {
            return ":";
        }

        @Override
        public String getProp9Value() {
            return "Android";
        }

        @Override
        public String getEventNameSeparator() {
            return "_";
        }

        @Override
        public String getLocale() {
            return "en-US";
        }

        @Override
        public Long getIntervalSeconds() {
            return null;
        }

        @Override
        public Integer getBatchSize() {
            return null;
        }

        @Override
        public Map<String, String> getProperties() {
            return Collections.emptyMap();
        }
    }
}

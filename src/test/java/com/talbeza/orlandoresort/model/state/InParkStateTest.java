package com.talbeza.orlandoresort.model.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity;
import com.talbeza.orlandoresort.controller.userinterface.geofence.GeofenceRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The in-park state as AppStateManager keeps it: the guest's state (in the park or not, last
 * location, location unknown) is kept on the device across a restart, and the screens listening
 * for it are told when, and only when, it changes. (Where a fix falls against the geofences is
 * the geofence registry's test.)
 */
@RunWith(RobolectricTestRunner.class)
public class InParkStateTest {

    private static final double PARK_LAT = 34.1381;
    private static final double PARK_LON = -118.3534;

    private final List<UserState> received = new ArrayList<>();
    private final StateListener listener = received::add;

    @Before
    public void setUp() throws Exception {
        forgetTheManager();
        GeofenceRegistry.INSTANCE.setGeofences(Arrays.asList(
                new GeofenceLocationEntity("GEOFENCE_ID_UNIVERSAL_HOLLYWOOD_RESORT", PARK_LAT, PARK_LON, 1500.0),
                new GeofenceLocationEntity("GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD", PARK_LAT, PARK_LON, 600.0),
                new GeofenceLocationEntity("GEOFENCE_ID_CITYWALK_HOLLYWOOD", 34.1364, -118.3526, 150.0)));
        AppStateManager.addStateListener(listener);
    }

    @After
    public void tearDown() throws Exception {
        AppStateManager.removeStateListener(listener);
        forgetTheManager();
    }

    @Test
    public void aFixInsideTheParkIsKeptOnTheDeviceAndToldOnce() throws Exception {
        GeofenceRegistry.INSTANCE.updateGeofenceState(fix(PARK_LAT + 0.001, PARK_LON, 30f));

        assertTrue(AppStateManager.getInstance().isUserInPark());
        assertEquals(1, received.size());
        assertTrue(received.get(0).isInUniversalHollywoodResortGeofence());
        assertFalse(received.get(0).isInCityWalkHollywoodGeofence());

        // The same fix again changes nothing, so nobody is told.
        GeofenceRegistry.INSTANCE.updateGeofenceState(fix(PARK_LAT + 0.001, PARK_LON, 30f));
        assertEquals(1, received.size());

        forgetTheManager();
        assertTrue("kept on the device", AppStateManager.getInstance().isUserInPark());
        assertEquals(PARK_LAT + 0.001, AppStateManager.getUserState().getUserLastKnownLocation().getLatitude(), 1e-9);
    }

    @Test
    public void losingTheLocationIsToldAndKept() throws Exception {
        GeofenceRegistry.INSTANCE.updateGeofenceState(fix(PARK_LAT, PARK_LON, 20f));

        AppStateManager.onLocationUnavailable();

        assertEquals(2, received.size());
        assertTrue(received.get(1).isLocationUnknown());
        forgetTheManager();
        assertTrue(AppStateManager.getUserState().isLocationUnknown());
    }

    private static Location fix(double latitude, double longitude, float accuracy) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        return location;
    }

    /** The next read starts from what is stored on the device, as after a restart. */
    private static void forgetTheManager() throws Exception {
        Field field = AppStateManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }
}

package com.talbeza.orlandoresort.model.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity;
import com.talbeza.orlandoresort.controller.userinterface.geofence.GeofenceRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J43, the in-park state: a location fix is placed in the park's geofences, the guest's state
 * (in the park or not, last location) is kept on the device, and the screens listening for it
 * are told when it changes.
 */
@RunWith(RobolectricTestRunner.class)
public class InParkStateTest {

    private static final double PARK_LAT = 34.1381;
    private static final double PARK_LON = -118.3534;

    private final List<UserState> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        forgetTheManager();
        GeofenceRegistry.INSTANCE.setGeofences(Arrays.asList(
                new GeofenceLocationEntity("GEOFENCE_ID_UNIVERSAL_HOLLYWOOD_RESORT", PARK_LAT, PARK_LON, 1500.0),
                new GeofenceLocationEntity("GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD", PARK_LAT, PARK_LON, 600.0),
                new GeofenceLocationEntity("GEOFENCE_ID_CITYWALK_HOLLYWOOD", 34.1364, -118.3526, 150.0)));
        AppStateManager.addStateListener(received::add);
    }

    @Test
    public void aFixInsideTheParkPutsTheGuestInTheParkKeepsItAndTellsTheListeners() throws Exception {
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
    public void aFixTooCoarseForTheParksGeofenceLeavesTheGuestOutsideIt() {
        // 1000 m of uncertainty is more than one and a half times the park's 600 m radius.
        GeofenceRegistry.INSTANCE.updateGeofenceState(fix(PARK_LAT, PARK_LON, 1000f));

        assertFalse(AppStateManager.getInstance().isUserInPark());
        assertTrue(AppStateManager.getUserState().isInUniversalHollywoodResortGeofence());
    }

    @Test
    public void leavingTheParkOrLosingTheLocationIsToldAndKept() throws Exception {
        GeofenceRegistry.INSTANCE.updateGeofenceState(fix(PARK_LAT, PARK_LON, 20f));
        GeofenceRegistry.INSTANCE.updateGeofenceState(fix(PARK_LAT + 0.1, PARK_LON, 20f));

        assertEquals(2, received.size());
        assertFalse(AppStateManager.getInstance().isUserInPark());

        AppStateManager.onLocationUnavailable();

        assertEquals(3, received.size());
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

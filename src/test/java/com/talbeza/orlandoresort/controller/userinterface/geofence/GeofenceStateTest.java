package com.talbeza.orlandoresort.controller.userinterface.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.talbeza.orlandoresort.model.state.AppStateManager;
import com.talbeza.orlandoresort.model.state.StateListener;
import com.talbeza.orlandoresort.model.state.UserState;
import com.solranex.coredatalayer.model.geofence.GeofenceLocationEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * In-park geofence state: a fix is placed against the geofences the data layer gave, and the
 * guest's state (in the park or not, last fix) follows, with the listeners told of a change.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceStateTest {

    private static final double PARK_LAT = 34.1381;
    private static final double PARK_LON = -118.3534;

    private final List<UserState> changes = new ArrayList<>();
    private final StateListener listener = changes::add;

    @Before
    public void setUp() {
        GeofenceRegistry.INSTANCE.setGeofences(Arrays.asList(
                new GeofenceLocationEntity(GeofenceRegistry.GeofenceId.GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD.getId(), PARK_LAT, PARK_LON, 500.0),
                new GeofenceLocationEntity(GeofenceRegistry.GeofenceId.GEOFENCE_ID_UNIVERSAL_HOLLYWOOD_RESORT.getId(), PARK_LAT, PARK_LON, 2000.0)));
        AppStateManager.addStateListener(listener);
    }

    @After
    public void tearDown() {
        AppStateManager.removeStateListener(listener);
    }

    private static Location fix(double lat, double lon, float accuracy) {
        Location location = new Location("test");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void fixInsideThePark_placesTheGuestInIt_andTellsTheListeners() {
        GeofenceRegistry.INSTANCE.updateGeofenceState(fix(PARK_LAT + 0.001, PARK_LON, 30f));

        assertTrue(AppStateManager.getInstance().isUserInPark());
        UserState state = AppStateManager.getUserState();
        assertTrue(state.isInUniversalHollywoodResortGeofence());
        assertFalse(state.isLocationUnknown());
        assertEquals(PARK_LAT + 0.001, state.getUserLastKnownLocation().getLatitude(), 1e-9);
        assertFalse(changes.isEmpty());
    }

    @Test
    public void fixOutsideThePark_orTooCoarse_orMissing_leavesTheGuestOutside() {
        GeofenceRegistry.INSTANCE.updateGeofenceState(fix(PARK_LAT, PARK_LON, 10f));
        assertTrue(AppStateManager.getInstance().isUserInPark());

        // 1 km away: outside the park's 500 m, inside the resort's 2 km
        GeofenceRegistry.INSTANCE.updateGeofenceState(fix(PARK_LAT + 0.009, PARK_LON, 10f));
        assertFalse(AppStateManager.getInstance().isUserInPark());
        assertTrue(AppStateManager.getUserState().isInUniversalHollywoodResortGeofence());

        // at the park's centre, but only accurate to 800 m (more than 1.5 times its radius)
        GeofenceRegistry.INSTANCE.updateGeofenceState(fix(PARK_LAT, PARK_LON, 800f));
        assertFalse(AppStateManager.getInstance().isUserInPark());

        GeofenceRegistry.INSTANCE.updateGeofenceState(null);
        assertFalse(AppStateManager.getUserState().isInUniversalHollywoodResortGeofence());
        assertNull(AppStateManager.getUserState().getUserLastKnownLocation());
    }
}

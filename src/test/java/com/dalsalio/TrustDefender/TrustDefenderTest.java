package com.dalsalio.TrustDefender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/**
 * Device, SIM and mock-location checks: a profile request runs them for a session.
 */
@RunWith(RobolectricTestRunner.class)
public class TrustDefenderTest {

    @Test
    public void profilesTheDeviceForASession() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf((KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);

        SubscriptionInfo active = SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0)
                .setCarrierName("Carrier").setDisplayName("Phone").setIccId("8901").setNumber("5551234")
                .setCountryIso("us").setDataRoaming(0).buildSubscriptionInfo();
        SubscriptionInfo inactive = SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1)
                .setCarrierName("Other").setDisplayName("Spare").setIccId("8902").setNumber("5559876")
                .setCountryIso("us").setDataRoaming(1).buildSubscriptionInfo();
        SubscriptionManager subscriptions = application.getSystemService(SubscriptionManager.class);
        shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.singletonList(active));
        shadowOf(subscriptions).setAllSubscriptionInfoList(Arrays.asList(active, inactive));

        Location mocked = new Location(LocationManager.GPS_PROVIDER);
        mocked.setLatitude(28.47);
        mocked.setLongitude(-81.47);
        mocked.setTime(System.currentTimeMillis());
        mocked.setMock(true);
        LocationManager locations = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, mocked);

        TrustDefender profiler = TrustDefender.getInstance();
        profiler.init(new Config().setContext(application).setOrgId("org-1").setRegisterForLocationServices(true));
        ProfilingOptions options = new ProfilingOptions().setSessionID("session-1")
                .setCustomAttributes(Collections.singletonList("session-1"));

        AtomicReference<Profile.Result> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        profiler.doProfileRequest(options, profile -> {
            result.set(profile);
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));

        Map<String, String> attributes = result.get().getAttributes();
        assertEquals("session-1", result.get().getSessionID());
        assertEquals("session-1", attributes.get("custom_attribute_0"));
        assertEquals("org-1", attributes.get("org_id"));
        assertEquals("true", attributes.get("mock_location"));
        assertTrue(attributes.get("security_state").endsWith("D"));
        // The active SIM by slot, the other one apart; numbers and card ids leave only hashed.
        assertNotNull(attributes.get("na0"));
        assertNotEquals("5551234", attributes.get("na0"));
        assertEquals("disabled", attributes.get("ra0"));
        assertEquals("enabled", attributes.get("ro0"));
        assertNotNull(attributes.get("sso0"));
        assertFalse(attributes.containsKey("na1"));
    }
}

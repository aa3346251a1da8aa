package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * The device's location service (Google Play services, which the Robolectric device lacks): the
 * location settings pass and each location request gets the fix a test set, as the device would
 * deliver it. Used with {@code @Config(shadows = DeviceLocation.class, instrumentedPackages =
 * "com.google.android.gms.location")}.
 */
@Implements(LocationServices.class)
public class DeviceLocation {

    /** The fix the device reports. */
    public static Location fix;

    public static Location at(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(20f);
        return location;
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return (SettingsClient) Proxy.newProxyInstance(DeviceLocation.class.getClassLoader(), new Class<?>[]{SettingsClient.class},
                (proxy, method, args) -> Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null))));
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(DeviceLocation.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("requestLocationUpdates") && args[1] instanceof LocationCallback) {
                        LocationCallback callback = (LocationCallback) args[1];
                        new Handler((Looper) args[2]).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
                    }
                    return Tasks.forResult(null);
                });
    }
}

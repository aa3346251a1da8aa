package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the device checks and gathers their answers into one profile: screen, lock and fingerprint
 * state, SIM cards, whether the screen is on, whether the position is mocked, the app's own
 * digest, push token and advertising id.
 */
public final class DeviceProfile {

    private static final String logTag = Logger.getTag(DeviceProfile.class);

    private DeviceProfile() {
    }

    /**
     * Switches the checks on; they answer only after this.
     */
    public static void init(Context context) {
        AndroidInfo.Flags.setEnabled(context != null);
    }

    /**
     * @param location         the last known position, or null when none is to be checked.
     * @param includeRawSimData whether SIM numbers and card ids go in as they are rather than
     *                          hashed.
     */
    public static Map<String, String> collect(Context context, Location location, boolean includeRawSimData) {
        Map<String, String> profile = new LinkedHashMap<>();
        ScreenSize screen = new ScreenSize(new Environment2.Context2(context));
        profile.put("screen_width", String.valueOf(screen.getWidth()));
        profile.put("screen_height", String.valueOf(screen.getHeight()));
        profile.put("security_state", DeviceSecurityInfo.getSecurityState(context));
        profile.put("interactive", String.valueOf(PowerStateChecker.isDeviceInteractive(context)));
        profile.putAll(SimInfoCollector.getSimInfo(context, includeRawSimData));
        if (location != null) {
            profile.put("mock_location", String.valueOf(LocationMockCheck.isMockLocation(location)));
        }
        try {
            putIfSet(profile, "app_digest", FileHasher.hashSourceDir(new Environment2.Context2(context)));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (FirebaseTokenReader.isAvailable()) {
            putIfSet(profile, "push_token", FirebaseTokenReader.getToken());
        }
        putIfSet(profile, "advertising_id", GooglePlayHelper.getAdvertisingId(context));
        Logger.debug(logTag, "Profile of " + profile.size() + " values");
        return profile;
    }

    /**
     * The names of the installed packages.
     */
    public static List<String> installedPackages(Context context) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }

    private static void putIfSet(Map<String, String> profile, String key, String value) {
        if (value != null) {
            profile.put(key, value);
        }
    }
}

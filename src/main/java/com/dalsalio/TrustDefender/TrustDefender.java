package com.dalsalio.TrustDefender;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.dalsalio.TrustDefender.internal.DeviceProfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Device profiling: runs the device, SIM and mock-location checks of the internal package for a
 * session and hands the profile to the caller. The profiling service that would receive it is not
 * part of this code, so no profile leaves the device.
 */
public class TrustDefender {

    private static final TrustDefender INSTANCE = new TrustDefender();

    private Config config;
    private List<String> installedPackages;

    private TrustDefender() {
    }

    public static TrustDefender getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Config config) {
        this.config = config;
        DeviceProfile.init(config.context);
    }

    /**
     * Profiles the device on a worker thread and then calls the notifier there. Without init the
     * profile holds only the session and the request's attributes.
     */
    public void doProfileRequest(final ProfilingOptions options, final Profile.EndNotifier notifier) {
        final Config current;
        synchronized (this) {
            current = config;
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                String sessionId = options.sessionId != null ? options.sessionId : UUID.randomUUID().toString();
                Map<String, String> attributes = new LinkedHashMap<>();
                if (current != null && current.context != null) {
                    if (current.orgId != null) {
                        attributes.put("org_id", current.orgId);
                    }
                    Location location = current.registerForLocationServices ? lastKnownLocation(current.context) : null;
                    attributes.putAll(DeviceProfile.collect(current.context, location, false));
                    List<String> packages = installedPackagesSnapshot();
                    if (packages != null) {
                        attributes.put("installed_packages", String.valueOf(packages.size()));
                    }
                }
                for (int i = 0; i < options.customAttributes.size(); i++) {
                    attributes.put("custom_attribute_" + i, options.customAttributes.get(i));
                }
                if (notifier != null) {
                    notifier.complete(new Profile.Result(sessionId, attributes));
                }
            }
        }, "trustdefender-profile");
        worker.start();
    }

    /**
     * Lists the installed packages; later profiles report how many there are.
     */
    public void doPackageScan() {
        final Config current;
        synchronized (this) {
            current = config;
        }
        if (current == null || current.context == null) {
            return;
        }
        List<String> packages = DeviceProfile.installedPackages(current.context);
        synchronized (this) {
            installedPackages = packages;
        }
    }

    private synchronized List<String> installedPackagesSnapshot() {
        return installedPackages != null ? new ArrayList<>(installedPackages) : null;
    }

    @SuppressLint("MissingPermission")
    private static Location lastKnownLocation(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}

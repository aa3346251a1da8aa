package com.cynetor.vnlocationservice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.cynetor.vncoredata.utils.CyneTorLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's last known position, kept up to date from the platform's location providers
 * while location permission is granted. Listeners hear each new position.
 */
public class CoreLocationManager {

    public static class Listener {
        public void onLocationChanged() {}
    }

    private static final long MIN_TIME_MS = 30000;
    private static final float MIN_DISTANCE_M = 10;

    private static CoreLocationManager g_Instance;

    private final Application application;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Location location;
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location newLocation) {
            setLocation(newLocation);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onProviderDisabled(String provider) {}
    };

    private CoreLocationManager(Application application) {
        this.application = application;
    }

    public static CoreLocationManager getInstance() {
        return g_Instance;
    }

    public static CoreLocationManager initInstance(Application application) {
        if (g_Instance != null) {
            g_Instance.stop();
        }
        g_Instance = new CoreLocationManager(application);
        return g_Instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Takes the freshest last known position and asks each enabled provider for updates. Does
     * nothing without location permission.
     */
    @SuppressLint("MissingPermission")
    public void start() {
        if (started || !hasPermission()) {
            return;
        }
        LocationManager manager = (LocationManager) application.getSystemService(Application.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        started = true;
        for (String provider : manager.getProviders(true)) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
                manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, platformListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                CyneTorLog.e(this, "Location provider " + provider + " refused", e);
            }
        }
        if (location != null) {
            notifyListeners();
        }
    }

    public void stop() {
        if (started) {
            started = false;
            LocationManager manager = (LocationManager) application.getSystemService(Application.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(platformListener);
            }
        }
    }

    private boolean hasPermission() {
        return application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || application.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void setLocation(Location newLocation) {
        location = newLocation;
        notifyListeners();
    }

    private void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onLocationChanged();
        }
    }
}

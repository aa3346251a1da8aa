package com.cynetor.vnlocationservice;

import android.app.Application;

import com.cynetor.vncoredata.MessageDispatcher;
import com.cynetor.vnlocationservice.stadium.Stadium;
import com.cynetor.vnlocationservice.venues.Venues;

/**
 * Sets up the location service (venues, the user's seat, position, IP address and analytics) and
 * starts it once the core data is ready.
 */
public class LocationServiceInitializer {

    private static LocationServiceInitializer g_Instance;

    private final Application application;

    private LocationServiceInitializer(Application application) {
        this.application = application;
    }

    public static LocationServiceInitializer getInstance() {
        return g_Instance;
    }

    public static LocationServiceInitializer initInstance(Application application) {
        g_Instance = new LocationServiceInitializer(application);
        return g_Instance;
    }

    /**
     * Creates the parts; nothing loads yet.
     */
    public void init() {
        MessageDispatcher.getInstance().addModule(Analytics.initInstance(application));
        CoreLocationManager.initInstance(application);
        IPAddresses.initInstance();
        Venues.initInstance(application);
        Stadium.initInstance(application);
    }

    /**
     * Follows position and network, restores venues and seat from storage, and loads the venues.
     */
    public void start() {
        CoreLocationManager.getInstance().start();
        IPAddresses.getInstance().start();

        Venues venues = Venues.getInstance();
        Stadium stadium = Stadium.getInstance();
        venues.activate();
        stadium.activate();
        venues.initFromStorage();
        stadium.initFromStorage();
        venues.initOnline(true);
        stadium.initOnline(true);
    }
}

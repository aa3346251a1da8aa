package com.solranex.uprnetworking;

/**
 * This is a singleton class that should be set up in the Application class of an app.
 */

public class NetworkManager {

    /**
     * Set once in the constructor, so the delegate and host never change after initialization.
     */
    private final NetworkDelegate networkDelegate;
    private final AppHost appHost;
    private static NetworkManager instance;

    /**
     * Private, so creation goes only through initialize.
     */
    private NetworkManager(AppHost appHost, NetworkDelegate networkDelegate) {
        if (instance != null) {
            throw new RuntimeException("Please use the getInstance method");
        }
        this.appHost = appHost;
        this.networkDelegate = networkDelegate;
    }

    /**
     * Throws until initialize has run, so any code that reaches it first fails at once.
     */
    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("Network Manager not initialized");
        }
        return instance;
    }

    /**
     * Call this method in the Application class to set up new network platform.
     */
    public static void initialize(final AppHost appHost, final NetworkDelegate networkDelegate) {
        // Later calls are ignored, so the first host and delegate stay in place even if different
        // ones are passed.
        if (instance == null) {
            instance = new NetworkManager(appHost, networkDelegate);
        }
    }

    public NetworkDelegate getNetworkDelegate() {
        return networkDelegate;
    }

    public AppHost getAppHost() {
        return appHost;
    }

}

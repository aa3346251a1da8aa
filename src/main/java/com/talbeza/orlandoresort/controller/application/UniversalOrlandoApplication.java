package com.talbeza.orlandoresort.controller.application;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. So far it only keeps itself as the process-wide instance whose context
 * the data layer's storage, broadcasts and requests use; the start-up wiring is the app shell's.
 */
public class UniversalOrlandoApplication extends Application {

    private static UniversalOrlandoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static UniversalOrlandoApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}

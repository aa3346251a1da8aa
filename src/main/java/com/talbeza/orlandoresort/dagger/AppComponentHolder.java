/*
 * Keeps one AppComponent for the process. The component is built lazily on the first getInstance
 * call, from an AppModule that wraps that call's context; later calls return the same holder and
 * ignore their context.
 */
package com.talbeza.orlandoresort.dagger;

import android.app.Activity;
import android.content.Context;

import com.talbeza.orlandoresort.dagger.gamification.GamificationComponent;

public class AppComponentHolder {

    private static AppComponentHolder instance;
    private AppComponent component;

    private AppComponentHolder() {
    }

    public static AppComponentHolder getInstance(Context context) {
        // An Activity is swapped for its application context so the long-lived graph does not hold
        // on to the activity; any other kind of Context passes through unchanged.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        if (instance == null) {
            instance = new AppComponentHolder();
            instance.initComponent(context);
        }
        return instance;
    }

    private void initComponent(Context context) {
        component = createComponent(context);
    }

    private AppComponent createComponent(Context context) {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(context))
                .build();
    }

    public AppComponent getComponent() {
        return component;
    }

    public GamificationComponent getGamificationComponent() {
        return component.getGamificationComponent();
    }
}

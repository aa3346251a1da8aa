package com.solranex.globaldesign;

import android.app.Application;

import com.solranex.globaldesign.activity.ActivityBinder;
import com.solranex.globaldesign.dagger.ComponentProvider;
import com.solranex.globaldesign.dagger.Injector;

/**
 * The application that hands DesignActivity its label provider, as the app's component does; the
 * language tag is the test's to set.
 */
public class DesignTestApplication extends Application implements ComponentProvider {
    public static String languageTag = "en-US";

    @Override
    public Injector getInjector() {
        return activity -> ActivityBinder.bindLabelProvider(activity, () -> languageTag);
    }
}

package com.talbeza.orlandoresort.controller.userinterface.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.globaldesign.activity.DesignActivity;

/**
 * The app's first screen: shows the {@link LauncherFragment}, which waits for the labels and the
 * commerce gate and then opens onboarding, the deep link the app was started with, or the home
 * tab.
 */
public class LauncherActivity extends DesignActivity {

    static final String KEY_ARG_DEEP_LINK = "KEY_ARG_DEEP_LINK";

    /** Set by {@link LauncherActivityInjector}. */
    AnalyticsTracker analyticsTracker;

    /**
     * Starts the app afresh, opening the deep link (if any) once it has started.
     */
    public static Intent newIntent(Context context, @Nullable Uri deepLink) {
        return new Intent(context, LauncherActivity.class)
                .putExtra(KEY_ARG_DEEP_LINK, deepLink)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppComponentHolder.getInstance(this).getComponent().injectLauncherActivity(this);
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackClick("Launch", "App Launch", analyticsTracker);
        if (savedInstanceState == null) {
            Uri deepLink = getIntent().getParcelableExtra(KEY_ARG_DEEP_LINK);
            if (deepLink == null) {
                deepLink = getIntent().getData();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, LauncherFragment.newInstance(deepLink), LauncherFragment.class.getName())
                    .commit();
        }
    }
}

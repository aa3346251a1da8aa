package com.talbeza.orlandoresort.controller.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;
import com.talbeza.orlandoresort.controller.fence.FenceManager;
import com.talbeza.orlandoresort.dagger.AppComponent;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.gamehub.di.GameHubComponentHolder;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.talbeza.orlandoresort.utils.location.LocationResetWorker;
import com.solranex.uprlocalization.LocalizedStrings;
import com.solranex.uprnetworking.AppHost;
import com.solranex.uprnetworking.NetworkManager;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The app's Application: the process-wide instance whose context the data layer's storage,
 * broadcasts and requests use, and the host of the network layer. The network layer is set up
 * first, before anything reads the token store or the park-services settings.
 */
public class UniversalOrlandoApplication extends Application implements AppHost,
        com.solranex.globaldesign.dagger.ComponentProvider,
        com.solranex.ridereservation.interfaces.ComponentProvider, Configuration.Provider {

    /** The key of the commerce session token; clearing it signs the session out. */
    static final String TOKEN_KEY = "KEY_SHARED_PREFS_WC_TOKEN";
    private static final String INSTANCE_ID_KEY = "KEY_SHARED_PREFS_INSTANCE_ID";

    private static UniversalOrlandoApplication instance;

    // Set by the app component (UniversalOrlandoApplicationInjector).
    FenceManager fenceManager;
    LocalizedStrings localizedStrings;
    UnifiedProfileListener unifiedProfile;

    /** The design and ride reservation libraries' injector, one object for both. */
    private ApplicationInjector injector;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetworkManager.initialize(this, new AppNetworkDelegate(this, new NetworkSettings(this)));
        AppComponent component = AppComponentHolder.getInstance(this).getComponent();
        // The fence manager set here is built on the data layer, which starts with it: its
        // storage is opened and its synchronizers registered, to run while the app is in front.
        component.injectApplication(this);
        injector = new ApplicationInjector(component);
        GameHubComponentHolder.INSTANCE.init(this);
        // A fix older than this no longer places the guest in the park.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("LocationResetWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(LocationResetWorker.class, 1, TimeUnit.HOURS).build());
    }

    @Override
    public ApplicationInjector getInjector() {
        return injector;
    }

    /** WorkManager's default set-up, made when the app first asks for it. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public static UniversalOrlandoApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * This app's package information (its version name and code, as installed).
     */
    public static PackageInfo getPackageInfo() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // AppHost

    /**
     * An id of this installation, made on first use and kept in the app's storage.
     */
    @Override
    public String getInstanceId() {
        ActivityInitializer storage = new ActivityInitializer();
        String id = storage.getString(INSTANCE_ID_KEY, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            storage.putString(INSTANCE_ID_KEY, id);
            storage.apply();
        }
        return id;
    }

    @Override
    public void storeCredential(String credentialKey, String accessToken) {
        ActivityInitializer storage = new ActivityInitializer();
        storage.putString(credentialKey, accessToken);
        storage.apply();
    }

    @Override
    public boolean isRegistered() {
        return AccountState.isLoggedIn();
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void resetSession() {
        AccountState.resetSession();
    }

    @Override
    public String getTokenKey() {
        return TOKEN_KEY;
    }
}

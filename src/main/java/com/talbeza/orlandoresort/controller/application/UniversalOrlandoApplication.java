package com.talbeza.orlandoresort.controller.application;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;
import com.talbeza.orlandoresort.controller.fence.FenceManager;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.solranex.uprlocalization.LocalizedStrings;
import com.solranex.uprnetworking.AppHost;
import com.solranex.uprnetworking.NetworkManager;

import java.util.UUID;

/**
 * The app's Application: the process-wide instance whose context the data layer's storage,
 * broadcasts and requests use, and the host of the network layer. The network layer is set up
 * first, before anything reads the token store or the park-services settings.
 */
public class UniversalOrlandoApplication extends Application implements AppHost {

    /** The key of the commerce session token; clearing it signs the session out. */
    static final String TOKEN_KEY = "KEY_SHARED_PREFS_WC_TOKEN";
    private static final String INSTANCE_ID_KEY = "KEY_SHARED_PREFS_INSTANCE_ID";

    private static UniversalOrlandoApplication instance;

    // Set by the app component (UniversalOrlandoApplicationInjector).
    FenceManager fenceManager;
    LocalizedStrings localizedStrings;
    UnifiedProfileListener unifiedProfile;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetworkManager.initialize(this, new AppNetworkDelegate(this, new NetworkSettings(this)));
    }

    public static UniversalOrlandoApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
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

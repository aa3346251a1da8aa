package com.talbeza.orlandoresort.model.state.tridion;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionDataHolder;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * Holds the content labels and settings loaded from the content service, merged into one
 * TridionDataHolder, for the whole app.
 */
public final class TridionContentProvider {

    /**
     * Local broadcast sent after new content has been stored.
     */
    public static final String ACTION_TRIDION_UPDATED = "com.talbeza.orlandoresort.TRIDION_UPDATED";

    private static TridionContentProvider instance;

    private final TridionDataHolder tridionData = new TridionDataHolder();

    private TridionContentProvider() {
    }

    public static synchronized TridionContentProvider getInstance() {
        if (instance == null) {
            instance = new TridionContentProvider();
        }
        return instance;
    }

    /**
     * The merged content; its config stays null until content has loaded.
     */
    public static TridionDataHolder getTridionData() {
        return getInstance().tridionData;
    }

    /**
     * Merges a loaded content set (a TridionConfig or a Tridion2011) into the stored config.
     */
    public synchronized void setTridion2011(GsonObject tridion2011) {
        tridionData.mergeTridionData(tridion2011);
    }

    /**
     * Tells the app's screens that the content changed.
     */
    public static void onTridionUpdated() {
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext())
                .sendBroadcast(new Intent(ACTION_TRIDION_UPDATED));
    }
}

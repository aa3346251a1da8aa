package com.talbeza.orlandoresort;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.libsnw.AppActivity;
import com.solranex.uprlocalization.LocalizedStrings;

import timber.log.Timber;

/**
 * The app's hooks into the marketing cloud and its consent (privacy preference) center. A plain
 * stand-in: this build carries neither SDK, so no message is the marketing cloud's, nothing is
 * forwarded or registered, and consent values are the given defaults. The wrapper screen is the
 * land game's own activity.
 */
public final class MarketingCloudHelper {

    private MarketingCloudHelper() {
    }

    /**
     * Called once the guest's marketing id is known; the id would be the SDK's contact key.
     */
    public static void logNoSalesforceSupport(String marketingId) {
        Timber.i("No marketing cloud support in this build; marketing id %s not registered", marketingId);
    }

    /**
     * Whether the push came from the marketing cloud: never, without its SDK.
     */
    public static boolean isMarketingCloudMessage(RemoteMessage remoteMessage) {
        return false;
    }

    public static void forwardMessage(RemoteMessage remoteMessage) {
        Timber.i("No marketing cloud support in this build; message %s not forwarded", remoteMessage.getMessageId());
    }

    public static void requestPushToken(String token) {
        Timber.i("No marketing cloud support in this build; push token not registered");
    }

    /**
     * The intent of the wrapper screen: the land game's activity, which reads no extras.
     */
    @Nullable
    public static Intent createWrapperIntent(@Nullable Context context, @Nullable LocalizedStrings localizedStrings,
            @Nullable CoreDataLayer coreDataLayer) {
        return new Intent(context, AppActivity.class);
    }

    public static void showPrivacyPreferences(@Nullable Activity activity) {
        Timber.i("No consent center in this build; privacy preferences not shown");
    }

    /**
     * The consent center's value for the key; the default, as this build has none.
     */
    public static String getDomainGroupValue(@Nullable Context context, String key, String defaultValue) {
        return defaultValue;
    }
}

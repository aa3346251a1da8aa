package com.talbeza.orlandoresort;

import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

/**
 * The app's hooks into the marketing cloud. This build carries no marketing cloud SDK, so the
 * helper only reports what the SDK would have been given: the guest's marketing id, the push
 * token, and the marketing cloud's own pushes, which it tells from the app's by their sender key.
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
     * The marketing cloud marks the pushes it sends with its sender id under "_sid".
     */
    public static boolean isMarketingCloudMessage(RemoteMessage remoteMessage) {
        return "SFMC".equals(remoteMessage.getData().get("_sid"));
    }

    public static void forwardMessage(RemoteMessage remoteMessage) {
        Timber.i("No marketing cloud support in this build; its push %s not shown",
                remoteMessage.getData());
    }

    public static void requestPushToken(String token) {
        Timber.i("No marketing cloud support in this build; push token %s not registered", token);
    }
}

package com.talbeza.orlandoresort;

import timber.log.Timber;

/**
 * The app's hooks into the marketing cloud. This build carries no marketing cloud SDK, so the
 * helper only reports the guest's marketing id that the SDK would have been given.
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
}

/*
 * Sets the analytics tracker on a TransactionFilterDialogFragment by writing its protected field
 * directly from the same package.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import com.solranex.analytics.AnalyticsTracker;

@SuppressWarnings("unused")
public final class AnalyticsInjector {

    public static void injectAnalyticsTracker(TransactionFilterDialogFragment fragment, AnalyticsTracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

}

/*
 * Handles the broadcast fired when a local reminder notification is tapped. It fills in its
 * dependencies on first use and records an analytics click. Then, if the broadcast carries a data
 * URI, it opens that URI by sending a view intent wrapped in a one-shot, immutable PendingIntent.
 */
package com.talbeza.orlandoresort.controller.fence;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;

import timber.log.Timber;

/**
 * Fires when launching from a local reminder push notification
 */

public class UniversalPlayNotificationReceiver extends BroadcastReceiver {

    CoreDataLayer dataLayer;

    AnalyticsTracker analytics;

    @Override
    public void onReceive(final Context context, Intent intent) {

        // Injection from the app component runs when either field is still null, before the
        // tracking call below reads analytics.
        if (dataLayer == null || analytics == null) {
            AppComponentHolder.getInstance(context).getComponent().injectPlayNotificationReceiver(this);
        }

        AnalyticsHelper.trackClick("Mobile Local Push Notification", "Gamezone Local Reminder Push", analytics);
        // Without a data URI only the click is recorded, and nothing is launched.
        if (intent.getData() != null) {
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, intent.getData());
            try {
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent != null) {
                    pendingIntent.send();
                } else {
                    Timber.d("Gamezone Pending Intent was null");
                }
            } catch (PendingIntent.CanceledException e) {
                // A cancelled pending intent is logged instead of thrown, so onReceive still
                // returns normally.
                Timber.e(e);
            }
        }
    }
}

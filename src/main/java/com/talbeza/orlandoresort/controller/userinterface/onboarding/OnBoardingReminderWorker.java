/*
 * Posts the on-boarding reminder notification as a background work task, taking the title,
 * message, tag and id from the work input data. The constructor asks the app component to inject
 * the analytics tracker, and each run records a reminder-sent event before the notification is
 * posted. The task reports success only when a NotificationManager was obtained and used.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talbeza.orlandoresort.controller.userinterface.notification.NotificationFactory;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.solranex.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class OnBoardingReminderWorker extends Worker {

    /**
     * Left non-private and filled by the component injection in the constructor; trackReminderSent
     * needs it to be set.
     */
    protected AnalyticsTracker analyticsTracker;
    private Context context;

    public OnBoardingReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        AppComponentHolder.getInstance(context).getComponent().injectOnBoardingReminderWorker(this);
        this.context = context;
    }

    private boolean showReminderNotification() {
        // Tracking runs before the manager check, so a sent event is recorded even when the run
        // then reports failure.
        trackReminderSent();
        NotificationCompat.Builder notificationBuilder = NotificationFactory.buildReminderNotification(getInputData().getString("KEY_ARGS_NOTIFICATION_TITLE"),
                getInputData().getString("KEY_ARGS_NOTIFICATION_PUSH_MESSAGE"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // A missing id in the input defaults to 0; the tag and id together decide whether an
            // earlier reminder with the same pair is replaced.
            manager.notify(getInputData().getString("KEY_ARGS_NOTIFICATION_TAG"), getInputData().getInt("KEY_ARGS_NOTIFICATION_ID", 0), notificationBuilder.build());
            return true;
        }
        Timber.d("Notification Manager is null.");
        return false;
    }

    @Override
    public Result doWork() {
        return showReminderNotification() ? Result.success() : Result.failure();
    }

    private void trackReminderSent() {
        final Map<String, String> trackingMap = new HashMap<>();
        trackingMap.put("event124", "Onboarding Local Reminder Push Sent");
        trackingMap.put("eVar84", "Onboarding Local Reminder Push Sent");

        // The same event label goes into the map under both keys, and 124 matches the numeric
        // event key.
        analyticsTracker.trackAction(null, "Onboarding Local Reminder Push Sent", new int[] { 124 }, "Mobile Local Push Notification", trackingMap);
    }
}

/*
 * Queues a one-time WorkManager job that runs the given worker after a delay, passing the
 * notification id, tag, title and message as input data. cancelNotification undoes this by
 * dismissing the shown notification and cancelling the queued work.
 */
package com.talbeza.orlandoresort.utils.reminder;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Schedules and cancels delayed reminder notification work.
 */
public class ReminderScheduler {

    /**
     * delaySeconds is applied as seconds; the request tag is the only handle cancelNotification
     * uses later, so reminders that must be cancelled separately need distinct tags.
     */
    public static void scheduleNotification(Class<? extends Worker> workerClass, String tag,
            int notificationId, String notificationTag, String title, String pushMessage,
            int delaySeconds) {

        // create the data for the worker
        Data data = new Data.Builder().putInt(
                "KEY_ARGS_NOTIFICATION_ID", notificationId)
                .putString("KEY_ARGS_NOTIFICATION_TAG",
                        notificationTag)
                .putString("KEY_ARGS_NOTIFICATION_TITLE",
                        title)
                .putString("KEY_ARGS_NOTIFICATION_PUSH_MESSAGE",
                        pushMessage)
                .build();

        // create the worker request using the data and delay
        OneTimeWorkRequest workerRequest =
                new OneTimeWorkRequest.Builder(workerClass).setInputData(data).setInitialDelay(
                        delaySeconds, TimeUnit.SECONDS)
                        .addTag(tag).build();

        // enqueue request
        WorkManager.getInstance().enqueue(workerRequest);
    }

    public static void cancelNotification(Context context, String tag, int notificationId,
            String notificationTag) {

        // cancel notification
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shown notification is matched by both notificationTag and notificationId.
        if (manager != null) {

            manager.cancel(notificationTag, notificationId);
        } else {

            Timber.d("Notification manager is null.");
        }
        // Runs even when no NotificationManager was found, and cancels every job carrying the tag,
        // not only the one for notificationId.
        WorkManager.getInstance().cancelAllWorkByTag(tag);
    }
}

/*
 * Listens for the boot-completed broadcast and hands it to SetAlertsOnBootCompletedService by
 * enqueuing work; broadcasts with any other action are ignored.
 */
package com.talbeza.orlandoresort.controller.userinterface.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talbeza.orlandoresort.controller.userinterface.alerts.SetAlertsOnBootCompletedService;

import timber.log.Timber;

/**
 * A {@link BroadcastReceiver} implementation to receive {@code android.intent.action.BOOT_COMPLETED} broadcasts, and
 * then enqueue work to {@link SetAlertsOnBootCompletedService}.
 */
@SuppressWarnings("unused")
public class BootCompletedBroadcastReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("onReceive");
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            // The intent carries no action or extras, so the service receives only the signal to
            // run.
            Intent jobIntent = new Intent();
            SetAlertsOnBootCompletedService.enqueueWork(context, jobIntent);
        }
    }

}

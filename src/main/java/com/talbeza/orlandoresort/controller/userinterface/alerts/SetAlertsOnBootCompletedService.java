/*
 * Reschedules exact wake-up alarms for stored show-time alerts. enqueueWork hands the intent to
 * JobIntentService under job id 100. onHandleWork injects the data layer if needed and reads the
 * current alert list once. For each show-time alert it derives a notify time from the show time
 * and notice minutes, then registers an RTC_WAKEUP alarm whose PendingIntent comes from
 * AlertNotificationHelper. Other alert types and null times are skipped.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.alert.AlertItemData;
import com.solranex.coredatalayer.model.alert.AlertTimeParser;
import com.solranex.coredatalayer.model.alert.AlertType;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Service that sets saved alerts after device restarts.
 */
public class SetAlertsOnBootCompletedService extends JobIntentService {

    /**
     * Filled by the app's injector component; if it is still null after injection, no alarms are
     * set.
     */
    CoreDataLayer dataRepository;

    public static void enqueueWork(Context context, Intent work) {

        JobIntentService.enqueueWork(context, SetAlertsOnBootCompletedService.class, 100, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Timber.d("onHandleIntent");

        if (dataRepository == null) {
            AppComponentHolder.getInstance(SetAlertsOnBootCompletedService.this).getComponent().injectSetAlertsOnBootCompletedService(this);
        }

        if (dataRepository != null) {

            // take(1) reduces the alert stream to a single snapshot so the subscription ends after
            // one list; errors are only logged.
            dataRepository.observeAlerts().take(1).subscribe(list -> scheduleShowAlerts(list), Timber::e);
        }

    }
    private void scheduleShowAlerts(List<AlertItemData> alerts) throws Exception {
        if (alerts != null) {

            for (AlertItemData alert : alerts) {
                if (alert.getAlertTypeId() == AlertType.SHOW_TIME.getValue()) {
                    String showTime = alert.getShowTime();
                    Integer notifyMinBefore = alert.getNotifyMinBefore();

                    // A null result skips this alert without scheduling anything.
                    Date alertTime = AlertTimeParser.INSTANCE.parseWithOffset(showTime, notifyMinBefore);

                    if (alertTime != null) {

                        PendingIntent pendingIntent = AlertNotificationHelper.createTriggerShowAlertIntent(alert.getAlertIdString(), alert.getPoiId());
                        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        long alarmTime = alertTime.getTime();
                        if (alarmManager !=null) {
                            // An alarm already set with an equal PendingIntent is replaced rather
                            // than added alongside it.
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
                        }


                    }
                }
            }

        }

    }

}

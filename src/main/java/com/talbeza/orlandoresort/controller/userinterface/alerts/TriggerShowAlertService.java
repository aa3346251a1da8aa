/*
 * Posts the notification for a show-time alert when its alarm fires. The intent carries the POI id
 * and alert id in the form createArguments builds. onHandleIntent looks up the stored alert, its
 * point of interest and that POI's venue, and goes on only if all three exist and the current time
 * has reached the alert's notify time. It then formats the show time, builds and posts a
 * notification tagged by POI and show time, dismisses the stored alert and reports the receipt to
 * analytics. IntentService runs this on a worker thread, one intent at a time.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.notification.NotificationFactory;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.analytics.constants.AnalyticsVariable;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.alert.AlertDataForNotification;
import com.solranex.coredatalayer.model.alert.AlertTags;
import com.solranex.coredatalayer.model.alert.AlertTimeParser;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.venue.Venue2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TriggerShowAlertService extends IntentService {

    /**
     * Set through TriggerShowAlertServiceInjector; null until onHandleIntent first triggers
     * injection.
     */
    CoreDataLayer dataManager;

    AnalyticsTracker analytics;

    private NotificationManager notificationManager;

    private NotificationCompat.Builder alertNotification;

    public TriggerShowAlertService() {
        super(TriggerShowAlertService.class.getSimpleName());
    }

    public static Bundle createArguments(Long poiId, String alertId) {
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_ARG_SHOW_ALERT_ID", poiId);
        bundle.putString("KEY_ARG_SHOW_ALERT_ID_STRING", alertId);

        return bundle;
    }

    /**
     * Reports the received alert as an action named after the POI, passing the notification tag as
     * the alert id.
     */
    public void trackAlertReceived(String specificAlertId, String showAlertPoiName) {
        Map<String, String> analyticsData = new HashMap<>();

        analyticsData.put(AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + "72", specificAlertId);
        analytics.trackAction(showAlertPoiName, "Receive Alert", new int[] { 83 }, null, analyticsData);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (dataManager == null) {
            AppComponentHolder.getInstance(TriggerShowAlertService.this).getComponent().injectTriggerShowAlertService(this);
        }

        Long poiId = null;
        String alertIdString = null;

        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            // getLong returns 0 for a missing key, so poiId is non-null whenever a bundle exists;
            // the null check below only catches a missing bundle.
            poiId = bundle.getLong("KEY_ARG_SHOW_ALERT_ID");
            alertIdString = bundle.getString("KEY_ARG_SHOW_ALERT_ID_STRING");
        }

        if (poiId != null && dataManager != null) {

            // Each lookup that returns null ends handling without posting a notification.
            AlertDataForNotification alert = dataManager.getAlert(alertIdString);

            if (alert != null) {

                PointOfInterest2 poi = dataManager.getPoiById(poiId);

                if (poi != null) {
                    Venue2 venue = dataManager.getVenue(poi.getExternalId());

                    if (venue != null) {

                        String gkShowTime = alert.getShowTime();
                        Integer gkNotifyMinutesBefore = alert.getNotifyMinBefore();

                        Date date = AlertTimeParser.INSTANCE.parseAny(gkShowTime);
                        Date accurateNotifyTime = AlertTimeParser.INSTANCE.parseWithOffset(gkShowTime, gkNotifyMinutesBefore);

                        // Guards against early delivery: with a notify time of 14:45, an intent
                        // handled at 14:44 posts nothing and leaves the alert stored.
                        if (date != null && accurateNotifyTime != null && System.currentTimeMillis() >= accurateNotifyTime.getTime()) {                            SimpleDateFormat showTimeFormatter;

                            // Chooses between a 24-hour pattern such as 14:30 and a 12-hour one
                            // such as 2:30 PM, based on DateUtils.is24HourFormat.
                            if (DateUtils.is24HourFormat()) {
                                showTimeFormatter = new SimpleDateFormat("HH:mm", Locale.US);
                            } else {
                                showTimeFormatter = new SimpleDateFormat("h:mm a", Locale.US);
                            }

                            // The time is rendered in the zone DateUtils.pacificTimeZone returns,
                            // not the device's default zone.
                            showTimeFormatter.setTimeZone(DateUtils.pacificTimeZone());
                            String formattedTime = showTimeFormatter.format(date);

                            String showAlertsContentTitle = poi.getName();
                            String showAlertsContentText = getString(R.string.show_alerts_content, formattedTime);
                            String showAlertsContentExpandedText = getString(R.string.show_alerts_content_expanded, poi.getName(), formattedTime);

                            // The same tag names the posted notification and the analytics id, so
                            // a second alert for the same POI and show replaces the earlier
                            // notification instead of adding one.
                            String uniqueTag = AlertTags.INSTANCE.showTimeTag(poiId, gkShowTime);

                            alertNotification = NotificationFactory.buildAlertNotification(
                                    showAlertsContentTitle,
                                    showAlertsContentText,
                                    showAlertsContentExpandedText,
                                    showAlertsContentTitle,
                                    showAlertsContentExpandedText,
                                    venue, poi, uniqueTag);

                            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            // The notification is keyed by the tag together with the fixed id 4,
                            // so only the tag tells alerts apart.
                            notificationManager.notify(uniqueTag, 4, alertNotification.build());
                            // The stored alert's key is its show-time tag: poi id and show time.
                            dataManager.dismissAlert(AlertTags.INSTANCE.showTimeTag(alert.getPoiId(), alert.getShowTime()));

                            // Runs only after the notification is posted and the alert dismissed,
                            // so each analytics event matches a notification shown.
                            trackAlertReceived(uniqueTag, showAlertsContentTitle);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Turns incoming push payloads and local reminders into Android system notifications, and converts
 * show-alert reminder intervals between minutes and display labels. The ride-open, wait-time and
 * virtual-line handlers resolve the point of interest and venue through CoreDataLayer.
 * NotificationFactory then builds the notification, and NotificationManager posts it under a tag
 * and numeric id pair, so a later post with the same pair replaces the earlier one. The ride-open
 * and wait-time handlers also start a config fetch on the io scheduler whose result is ignored,
 * then may dismiss the stored alert tag. The two interval maps are static, built lazily on first
 * use, and shared by every caller.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.notification.NotificationFactory;
import com.talbeza.orlandoresort.model.state.settings.SettingsManager;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.DeliveryPushResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.GenericPushResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.RideOpenAlertPushResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.VLStatusAlertPushResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.WaitTimeAlertPushResponse;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.analytics.constants.AnalyticsVariable;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.alert.AlertDataForNotification;
import com.solranex.coredatalayer.model.alert.AlertTags;
import com.solranex.coredatalayer.model.alert.AlertType;
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconNotificationInfo;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState;
import com.solranex.coredatalayer.model.venue.Venue2;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Stateless apart from the two lazily built interval caches; every member is static and used
 * without an instance.
 */
public class AlertNotificationHelper {

    /**
     * Filled once, on the first getIntervalLabel call, with the six supported minute values 0, 5,
     * 15, 30, 60 and 120.
     */
    private static SparseArray<String> intervalLabelsByMinutes;
    /**
     * Reverse of intervalLabelsByMinutes, filled once on the first non-null getIntervalMinutes
     * call, using the strings resolved from that call's Resources.
     */
    private static HashMap<String, Integer> intervalMinutesByLabel;

    /**
     * Returns the display label for a reminder lead time in minutes. Any value outside the six
     * known keys falls back to the show-start label; for example, 45 yields the same text as 0.
     */
    public static String getIntervalLabel(Resources resources, int minutes) {
        if (intervalLabelsByMinutes == null) {
            intervalLabelsByMinutes = new SparseArray<String>();
            intervalLabelsByMinutes.put(0, resources.getString(R.string.show_alerts_notify_interval_item_show_start));
            intervalLabelsByMinutes.put(5, resources.getString(R.string.show_alerts_notify_interval_item_5_min));
            intervalLabelsByMinutes.put(15, resources.getString(R.string.show_alerts_notify_interval_item_15_min));
            intervalLabelsByMinutes.put(30, resources.getString(R.string.show_alerts_notify_interval_item_30_min));
            intervalLabelsByMinutes.put(60, resources.getString(R.string.show_alerts_notify_interval_item_1_hr));
            intervalLabelsByMinutes.put(120, resources.getString(R.string.show_alerts_notify_interval_item_2_hr));
        }

        // SparseArray.get returns null for a missing key, which the next check turns into the
        // fallback label.
        String label = intervalLabelsByMinutes.get(minutes);

        if (label == null) {
            label = resources.getString(R.string.show_alerts_notify_interval_item_show_start);
        }

        return label;
    }

    /**
     * Inverse of getIntervalLabel, matching on exact label text. A null or unrecognised label
     * gives 0, so a round trip of 45 minutes through both methods ends at 0.
     */
    public static int getIntervalMinutes(Resources resources, String intervalLabel) {
        int minutes = 0;

        if (intervalLabel == null) {
            return minutes;
        }

        if (intervalMinutesByLabel == null) {
            intervalMinutesByLabel = new HashMap<String, Integer>();
            intervalMinutesByLabel.put(resources.getString(R.string.show_alerts_notify_interval_item_show_start), 0);
            intervalMinutesByLabel.put(resources.getString(R.string.show_alerts_notify_interval_item_5_min), 5);
            intervalMinutesByLabel.put(resources.getString(R.string.show_alerts_notify_interval_item_15_min), 15);
            intervalMinutesByLabel.put(resources.getString(R.string.show_alerts_notify_interval_item_30_min), 30);
            intervalMinutesByLabel.put(resources.getString(R.string.show_alerts_notify_interval_item_1_hr), 60);
            intervalMinutesByLabel.put(resources.getString(R.string.show_alerts_notify_interval_item_2_hr), 120);
        }

        // The lookup is by string equality, so the label must match the resource text exactly.
        Integer minutesValue = intervalMinutesByLabel.get(intervalLabel);

        if (minutesValue != null) {
            minutes = minutesValue.intValue();
        }

        return minutes;
    }

    /**
     * Create a pending intent that starts TriggerShowAlertService for the given show alert
     * @param eventDateTimeMs passed to the service together with the alert id
     * @param alertId the id of the alert
     */
    public static PendingIntent createTriggerShowAlertIntent(String alertId, Long eventDateTimeMs) {
        Context context = UniversalOrlandoApplication.getAppContext();

        // Intent equality for PendingIntent matching considers the action but not the extras.
        // Putting alertId in the action gives each alert its own PendingIntent even though every
        // one uses request code 0; without it, a later call would reuse the first alert's intent.
        Intent launchIntent = new Intent(context, TriggerShowAlertService.class);
        launchIntent.setAction("com.talbeza.orlandoresort.ACTION_TRIGGER_SHOW_ALERT_" + alertId);
        launchIntent.putExtras(TriggerShowAlertService.createArguments(eventDateTimeMs, alertId));
        // FLAG_IMMUTABLE stops the receiver from altering the extras, and newer Android versions
        // require a mutability flag on every PendingIntent.
        return PendingIntent.getService(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Posts nothing when notifications are turned off in settings. The tag comes from getAdbMId()
     * with id 7, so a repeat push with the same tag replaces the earlier notification instead of
     * stacking.
     */
    public static void showPushNotification(CoreDataLayer data, GenericPushResponse genericPushResponse, Context context) {
        if (SettingsManager.getSettings().areNotificationsEnabled()) {
            // Create the notification and show it to the user
            Notification notification = NotificationFactory.buildPushNotification(data,genericPushResponse,context).build();
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.notify(genericPushResponse.getAdbMId(), 7, notification);
            }
        }
    }

    /**
     * Builds a ride-open notification only when a stored alert, its point of interest and its
     * venue all exist for the pushed id. Any missing link returns silently.
     */
    public static void handleRideOpenAlert(CoreDataLayer data, RideOpenAlertPushResponse pushResponse, Context context) {
        Timber.d("handleRidOpenAlertPushResponse");
        if (data != null) {
            // Fire-and-forget: the fetch runs on an io thread with its result discarded,
            // independent of the notification built below, and errors are only logged.
            data.fetchConfigResponse().subscribeOn(Schedulers.io()).subscribe(config -> consumeRideOpenResult(config), Timber::e);

            // Create the notification
            Long venueDBId = pushResponse.getId();
            AlertDataForNotification notificationData = data.getAlert(AlertTags.INSTANCE.rideOpenTag(venueDBId));
            if (notificationData == null) {
                return;
            }
            PointOfInterest2 poi = data.getPoiById(venueDBId);
            if (poi == null){
                return;
            }
            Venue2 venue = data.getVenue(poi.getExternalId());
            if (venue == null) {
                return;
            }

            // The alert is dismissed only after a notification is posted. If the stored alert has
            // a different type, nothing is shown and the alert stays stored.
            if (notificationData.getAlertTypeId() == AlertType.RIDE_OPEN.getValue()) {
                String alertId = notificationData.getAlertIdString();

                String rideName = pushResponse.getRideName();
                String title = rideName;
                String contentTitle = context.getString(R.string.open_alert_content);
                String contentText = context.getString(R.string.open_alert_content_expanded, rideName);
                String ticker = context.getString(R.string.open_alert_content_expanded, rideName);

                NotificationCompat.Builder alertBuilder = NotificationFactory.buildAlertNotification(title, contentTitle, contentText, rideName, ticker, venue, poi, alertId);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The tag is the alert id with numeric id 4. Ride-open, wait-time and virtual-line
                // notifications share id 4 and differ only by tag.
                notificationManager.notify(alertId, 4, alertBuilder.build());
                data.dismissAlert(AlertTags.INSTANCE.rideOpenTag(venueDBId));
            }
        }
    }

    // The fetched result is not used here.
    private static void consumeRideOpenResult(Response<?> rideOpenResponse) throws Exception {
    }

    /**
     * Shown only when notifications are enabled and the system service is available. The analytics
     * event is recorded just before posting, and only on that path.
     */
    public static void showLocalReminderNotification(BeaconNotificationInfo notificationInfo,
                                                     Long notificationId,
                                                     Context context,
                                                     AnalyticsTracker analyticsTracker) {
        if (SettingsManager.getSettings().areNotificationsEnabled()) {
            NotificationCompat.Builder alertBuilder = NotificationFactory.buildInParkNotification(notificationInfo, context);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                trackLocalPushScheduled("Mobile Local Push Notification", "Park Quest Local Reminder Push Scheduled",
                        analyticsTracker);

                // The notification title is the tag, and intValue keeps only the low 32 bits of
                // the Long id, so two ids differing only above bit 31 with the same title replace
                // each other.
                notificationManager.notify(notificationInfo.getTitle(),
                        notificationId.intValue(),
                        alertBuilder.build());
            }

        }
    }

    /**
     * The same event text is sent under both extra-data keys, alongside the numeric event array,
     * with no action target.
     */
    private static void trackLocalPushScheduled(String pageName, String specialEvents,
                                                AnalyticsTracker analyticsTracker) {
        Map<String, String> extraData = new HashMap();
        String adobeAppSpecialEvents = "event124";
        String adobeAppSpecialEventsVariable = "eVar84";
        extraData.put(adobeAppSpecialEvents, specialEvents);
        extraData.put(adobeAppSpecialEventsVariable, specialEvents);

        analyticsTracker.trackAction(null, specialEvents, new int[] {124}, pageName, extraData);

    }

    /**
     * Does nothing unless the response is non-null, its point-of-interest id parses as a long, and
     * that point of interest is found. A non-numeric id is logged and dropped.
     */
    public static void handleVlStatusAlert(CoreDataLayer data, VLStatusAlertPushResponse response) {
        Timber.d("%s.handleVLStatusPushResponse()", AlertNotificationHelper.class.getSimpleName());

        if (response != null) {
            // The application context is used here because this entry point receives no Context
            // from its caller.
            Context context = UniversalOrlandoApplication.getAppContext();
            Long attractionExternalId = null;
            try {
                attractionExternalId = Long.parseLong(response.getPointOfInterestId());
            } catch (NumberFormatException nfe) {
                Timber.e(nfe);
            }
            if (attractionExternalId != null && data != null) {
                PointOfInterest2 poi = data.getPoiById(attractionExternalId);
                if (poi != null) {
                    Venue2 venue = data.getVenue(poi.getExternalId());
                    // venue may be null here; showVlStatusNotification returns early for it.
                    showVlStatusNotification(venue, poi, response, context);
                }
            }
        }
    }

    /**
     * Also requires non-empty alert message, point-of-interest id and queue id. If any is empty,
     * no notification is posted.
     */
    private static void showVlStatusNotification(Venue2 venue,
                                                 PointOfInterest2 poi,
                                                 VLStatusAlertPushResponse response,
                                                 Context context) {

        if (venue == null || poi == null) {
            return;
        }

        String title = response.getAlertMessage();
        String attractionExternId = response.getPointOfInterestId();
        String queueExternalId = response.getQueueId();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(attractionExternId) || TextUtils.isEmpty(queueExternalId)) {
            return;
        }
        NotificationCompat.Builder alertBuilder = NotificationFactory.buildAttractionNotification(title, poi);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The raw point-of-interest id string is the tag, so a newer status for the same
            // attraction replaces the previous notification.
            notificationManager.notify(attractionExternId, 4, alertBuilder.build());
        }
    }

    /**
     * Looks up the stored wait-time alert, point of interest and venue for the pushed id,
     * returning silently if any is missing. A notification is posted only for a known wait time.
     */
    public static void handleWaitTimeAlert(CoreDataLayer data,
                                           WaitTimeAlertPushResponse pushResponse,
                                           Context context,
                                           AnalyticsTracker analyticsTracker) {
        Timber.d("handleWaitTimeAlertPushResponse");
        Long attractionExternalId = pushResponse.getId();
        if (data != null) {
            data.fetchConfigResponse().subscribeOn(Schedulers.io()).subscribe(response -> consumeWaitTimeResult(response), Timber::e);

            // Create the notification
            AlertDataForNotification notificationData = data.getAlert(AlertTags.INSTANCE.waitTimeTag(attractionExternalId));
            if (notificationData == null) {
                return;
            }
            PointOfInterest2 poi = data.getPoiById(attractionExternalId);
            if (poi == null) {
                return;
            }
            Venue2 venue = data.getVenue(poi.getExternalId());
            if (venue == null) {
                return;
            }
            String alertId = notificationData.getAlertIdString();
            Integer currentWaitMin = pushResponse.getCurrentWaitTimeInMin();
            // A missing wait time becomes -1, which skips the notification below but still reaches
            // the dismissal.
            int waitMin = currentWaitMin != null ? currentWaitMin.intValue() : -1;

            String rideName = pushResponse.getRideName();
            String contentText = null;
            String contentTitle = null;
            String contentTickerText = null;
            String title = rideName;

            if (waitMin >= 0) {
                // The plural form is chosen by waitMin. For example, 1 selects the singular string
                // and 20 the plural, each formatted with the number; 0 is still shown, because
                // only negatives are skipped.
                contentText = context.getResources().getQuantityString(R.plurals.wait_time_alerts_content, waitMin, waitMin);
                contentTitle = contentText;
                contentTickerText = context.getResources().getQuantityString(R.plurals.wait_time_alerts_content_expanded, waitMin, rideName, waitMin);

                // The expanded ticker string is passed both as the content text and as the ticker,
                // while the short count string serves as the content title.
                NotificationCompat.Builder alertBuilder = NotificationFactory.buildAlertNotification(title, contentTitle, contentTickerText, rideName, contentTickerText, venue, poi, alertId);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.notify(alertId, 4, alertBuilder.build());
                }

                trackWaitTimeReceived(waitMin, rideName, analyticsTracker);
            }

            // Runs whether or not a notification was posted, so a push without a wait time still
            // clears the stored alert.
            data.dismissAlert(AlertTags.INSTANCE.waitTimeTag(attractionExternalId));
        }
    }

    /**
     * Sends the wait time as a string under a key built from the environment variable prefix plus
     * "72". The only caller passes a non-negative int, so waitTimeString is never null in
     * practice.
     */
    private static void trackWaitTimeReceived(Integer waitMin, String rideName,
                                              AnalyticsTracker analyticsTracker) {
        Map<String, String> extraData = new HashMap();
        String adobeAppEnvironmentVariable =
                AnalyticsVariable.ENVIRONMENT_VARIABLE.getStringVal() + "72";

        String waitTimeString = null;
        if (waitMin != null) {
            waitTimeString = waitMin.toString();
        }

        extraData.put(adobeAppEnvironmentVariable, waitTimeString);

        analyticsTracker.trackAction(rideName, "Receive Alert", new int[] {83}, null, extraData);
    }

    // The fetched result is not used here.
    private static void consumeWaitTimeResult(Response<?> response) throws Exception {
    }

    /**
     * Requires at least one of message, delivery option or deeplink.
     */
    public static void showGenericPushNotification(DeliveryPushResponse deliveryResponse, Context context, CoreDataLayer coreDataLayer) {
        // Only show when there is a message, delivery option or deeplink.
        if (deliveryResponse == null || !(deliveryResponse.getMessage() != null || deliveryResponse.getDeliveryOption() != null || deliveryResponse.getDeeplink() != null)) {
            return;
        }

        NotificationCompat.Builder notificationBuilder = NotificationFactory.buildNewsPushNotification(deliveryResponse, context, coreDataLayer);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The untagged notify uses the response's hashCode as id, so two responses with equal
            // hash codes replace each other on screen.
            notificationManager.notify(deliveryResponse.hashCode(), notificationBuilder.build());
        }
    }

    /**
     * True only for the five closure statuses listed below. Null and every other status, including
     * open, give false.
     */
    public static boolean isParkClosedStatus(Integer currentStatus) {
        if (currentStatus == null) {
            return false;
        }

        if (currentStatus == PoiAttributeState.ClosureStatus.CLOSED_FOR_CAPACITY.getValue() ||
                currentStatus == PoiAttributeState.ClosureStatus.CLOSED_INCLEMENT_WEATHER.getValue() ||
                currentStatus == PoiAttributeState.ClosureStatus.CLOSED_TEMP.getValue() ||
                currentStatus == PoiAttributeState.ClosureStatus.OUT_OF_OPERATING_HOURS.getValue() ||
                currentStatus == PoiAttributeState.ClosureStatus.CLOSED_INSIDE_OF_OPERATING_HOURS.getValue()) {
            return true;
        }

        return false;
    }

}

package com.talbeza.orlandoresort.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertNotificationHelper;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.DeliveryPushResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.GenericPushResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.RideOpenAlertPushResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.VLStatusAlertPushResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.WaitTimeAlertPushResponse;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprnetworking.response.GsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Shows each push that UPRPushService hands on, in the background: the analytics vendor's pushes
 * and the web-link pushes as they come, and park services' alerts (a ride's wait time, a ride
 * open again, a virtual line's status) once matched to the guest's stored alerts and the park
 * data.
 */
public class HandlePushService extends JobIntentService {

    private static final int JOB_ID = 103;

    private static final String EXTRA_NOTIFICATION_TYPE = "NotificationType";
    private static final String EXTRA_NOTIFICATION = "Notification";
    private static final String EXTRA_NOTIFICATION_OBJECT = "NotificationObject";

    private static final String TYPE_ADOBE = "AdobePushNotification";
    private static final String TYPE_WEB_LINK = "WebLinkPushNotification";

    CoreDataLayer dataLayer;
    AnalyticsTracker analyticsTracker;

    /**
     * The push's type and its payload, as UPRPushService read them from the message's data: the
     * app's own pushes carry "Notification", park services' alerts "NotificationObject".
     */
    public static Bundle createExtras(String notificationType, String notification, String notificationObject) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_NOTIFICATION_TYPE, notificationType);
        extras.putString(EXTRA_NOTIFICATION, notification);
        extras.putString(EXTRA_NOTIFICATION_OBJECT, notificationObject);
        return extras;
    }

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, HandlePushService.class, JOB_ID, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentHolder.getInstance(getApplicationContext()).getComponent().injectHandlePushService(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        String notificationType = extras.getString(EXTRA_NOTIFICATION_TYPE);
        String notification = extras.getString(EXTRA_NOTIFICATION);
        String notificationObject = extras.getString(EXTRA_NOTIFICATION_OBJECT);

        if (TYPE_ADOBE.equals(notificationType)) {
            GenericPushResponse response = GsonObject.fromJson(notification, GenericPushResponse.class);
            if (response != null) {
                AlertNotificationHelper.showPushNotification(dataLayer, response, this);
            }
        } else if (TYPE_WEB_LINK.equals(notificationType)) {
            DeliveryPushResponse response = GsonObject.fromJson(notification, DeliveryPushResponse.class);
            AlertNotificationHelper.showGenericPushNotification(response, this, dataLayer);
        } else {
            handleParkServicesAlert(notificationObject != null ? notificationObject : notification);
        }
    }

    /**
     * A park services alert says what it is by what it carries: a queue for a virtual line's
     * status, a current wait for a wait-time alert, else a ride name for a ride open again.
     */
    private void handleParkServicesAlert(String payload) {
        JSONObject fields;
        try {
            fields = new JSONObject(payload);
        } catch (JSONException | NullPointerException e) {
            Timber.d("Push without a readable payload: %s", payload);
            return;
        }
        if (fields.has("QueueId")) {
            AlertNotificationHelper.handleVlStatusAlert(dataLayer,
                    GsonObject.fromJson(payload, VLStatusAlertPushResponse.class));
        } else if (fields.has("CurrentWaitTimeInMin")) {
            WaitTimeAlertPushResponse response = GsonObject.fromJson(payload, WaitTimeAlertPushResponse.class);
            if (response != null) {
                AlertNotificationHelper.handleWaitTimeAlert(dataLayer, response, this, analyticsTracker);
            }
        } else if (fields.has("RideName")) {
            RideOpenAlertPushResponse response = GsonObject.fromJson(payload, RideOpenAlertPushResponse.class);
            if (response != null) {
                AlertNotificationHelper.handleRideOpenAlert(dataLayer, response, this);
            }
        }
    }
}

/*
 * Receives Firebase push messages, forwarding marketing-cloud messages to MarketingCloudHelper and
 * queueing others that carry a payload for HandlePushService. For those others, one of two private
 * builders may add a NotificationType and a JSON Notification string to the message's data map.
 * onMessageReceived then reads those keys back before building the extras. New tokens are passed
 * to MarketingCloudHelper.
 */
package com.talbeza.orlandoresort.push;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talbeza.orlandoresort.MarketingCloudHelper;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UPRPushService extends FirebaseMessagingService {

    /**
     * Packs adb_m_id, adb_deeplink and message into one JSON string under Notification;
     * onMessageReceived reads it back from the same map.
     */
    private void putAdobeNotificationData(RemoteMessage remoteMessage) {
        remoteMessage.getData().put("NotificationType", "AdobePushNotification");

        //Transform all data fields into a single JSON object, with each NVP being a key/value set
        JSONObject notificationObj = new JSONObject();
        try {
            notificationObj.put("adb_m_id", remoteMessage.getData().get("adb_m_id"));
            notificationObj.put("adb_deeplink", remoteMessage.getData().get("adb_deeplink"));
            notificationObj.put("message", remoteMessage.getData().get("message"));
        } catch (JSONException e) {
            // On JSONException the object is reset to empty, so Notification is still written, as
            // "{}".
            Timber.e(e,"Invalid payload from adobe");
            notificationObj = new JSONObject();
        }

        remoteMessage.getData().put("Notification", notificationObj.toString());
    }

    private void putWebLinkNotificationData(RemoteMessage remoteMessage) {
        try {
            String defaultMessage = remoteMessage.getData().get("default");
            String message = remoteMessage.getData().get("message");
            // message wins over default; with message absent and default "Hi", alert is "Hi".
            String alert = message != null ? message : defaultMessage;
            String deeplink = remoteMessage.getData().get("deeplink");

            //Transform all data fields into a single JSON object, with each NVP being a key/value set
            JSONObject notificationObj = new JSONObject();
            notificationObj.put("message", alert);
            notificationObj.put("delivery_option", remoteMessage.getData().get("delivery_option"));
            if (deeplink != null)
                notificationObj.put("deeplink", deeplink);

            remoteMessage.getData().put("NotificationType", "WebLinkPushNotification");
            remoteMessage.getData().put("Notification", notificationObj.toString());
        }
        catch (Exception e){
            // Any failure skips both writes, so unless the sender supplied NotificationObject,
            // onMessageReceived finds no payload and returns.
            Timber.d("Not valid data");
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (MarketingCloudHelper.isMarketingCloudMessage(remoteMessage)) {
            MarketingCloudHelper.forwardMessage(remoteMessage);
        }
        else {
            // The adb keys are tested first, so a message with both adb_m_id and message takes the
            // first branch; the second branch also needs delivery_option, and without it the data
            // map is left as sent.
            if (remoteMessage.getData().containsKey("adb_m_id") || remoteMessage.getData().containsKey("adb_deeplink"))
                putAdobeNotificationData(remoteMessage);
            else if (remoteMessage.getData().containsKey("default") || remoteMessage.getData().containsKey("message")) {
                if (remoteMessage.getData().containsKey("delivery_option"))
                    putWebLinkNotificationData(remoteMessage);
            }

            String notificationType = remoteMessage.getData().get("NotificationType");
            String notificationObject = remoteMessage.getData().get("NotificationObject");
            String notification = remoteMessage.getData().get("Notification");

            //check for data
            if (notificationObject == null && notification == null)
                return;

            // Reached when either payload is present; notificationType stays null if neither
            // builder ran and the sender did not set it.
            Bundle extras = HandlePushService.createExtras(notificationType, notification, notificationObject);

            Intent intent = new Intent(this, HandlePushService.class);
            intent.putExtras(extras);
            HandlePushService.enqueueWork(this, intent);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        MarketingCloudHelper.requestPushToken(s);
    }
}

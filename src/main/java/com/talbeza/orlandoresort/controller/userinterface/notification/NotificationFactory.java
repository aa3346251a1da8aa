/*
 * Builds NotificationCompat.Builder objects for each kind of app notification and registers the
 * notification channels they post to. Each build method picks a channel id constant, fills in
 * text, icon, sound and timestamp, attaches a BigTextStyle, and sets a content PendingIntent. That
 * intent is built from a URI through UriHelper, DeepLinkIntents or createViewIntent. Callers get
 * back a builder that has not been posted and must build and notify it themselves. On Android O
 * and later, createNotificationChannels must run before posting, because the builders only name
 * channel ids; below O every channel method here does nothing.
 */
package com.talbeza.orlandoresort.controller.userinterface.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.fence.UniversalPlayNotificationReceiver;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivity;
import com.talbeza.orlandoresort.controller.userinterface.link.DeepLinkIntents;
import com.talbeza.orlandoresort.controller.userinterface.wayfinding.WayfindingOptions;
import com.talbeza.orlandoresort.controller.userinterface.wayfinding.WayfindingService;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.DeliveryPushResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.push.response.GenericPushResponse;
import com.talbeza.orlandoresort.utils.UriHelper;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconNotificationInfo;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.venue.Venue2;

import timber.log.Timber;

/**
 * Handles generating notifications for Android
 */
public class NotificationFactory {

    /**
     * Channel ids shared by the builders and the channel setup methods. The system stores the
     * string as the channel id, so renaming one creates a new channel and leaves the user's
     * settings behind on the old one.
     */
    private static final String NOTIFICATION_CHANNEL_WAYFINDING = "NOTIFICATION_CHANNEL_WAYFINDING";
    private static final String NOTIFICATION_CHANNEL_ALERT = "NOTIFICATION_CHANNEL_ALERT";
    private static final String NOTIFICATION_CHANNEL_NEWS = "NOTIFICATION_CHANNEL_NEWS";
    private static final String NOTIFICATION_CHANNEL_ID_REMINDER = "NOTIFICATION_CHANNEL_ID_REMINDER";
    private static final String NOTIFICATION_CHANNEL_UEP = "NOTIFICATION_CHANNEL_UEP";
    /**
     * These two ids are only passed to deleteChannel in createNotificationChannels; no builder
     * posts to them.
     */
    private static final String NOTIFICATION_CHANNEL_ID_ADOBE_DEEP_LINK = "NOTIFICATION_CHANNEL_ID_ADOBE_DEEP_LINK";
    private static final String NOTIFICATION_CHANNEL_ID_IN_PARK_NOTIFICATIONS = "NOTIFICATION_CHANNEL_ID_IN_PARK_NOTIFICATIONS";
    private static final String NOTIFICATION_CHANNEL_ID_UNIVERSAL_PLAY = "NOTIFICATION_CHANNEL_ID_UNIVERSAL_PLAY";

    /**
     * Builds a notification from a GenericPushResponse, using its message as content text. The tap
     * opens the parsed deep link's task stack, or the home screen when there is no usable deep
     * link.
     */
    public static NotificationCompat.Builder buildPushNotification(CoreDataLayer coreDataLayer, GenericPushResponse pushResponse, Context context) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_NEWS)
                .setSmallIcon(2131231320)
                .setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentText(pushResponse.getMessage())
                .setSubText(context.getString(R.string.app_stat_sub_text))
                .setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI)
                .setWhen(System.currentTimeMillis());

        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle(notificationBuilder));

        // A null title is skipped, so the notification shows no content title rather than the
        // literal text "null".
        if (pushResponse.getTitle() != null) {
            notificationBuilder.setContentTitle(pushResponse.getTitle());
        }

        // A null result, meaning no deep link or one that does not parse, sends control to the
        // home-screen branch below.
        Uri deepLinkUri = UriHelper.parseDeepLink(pushResponse.getAdbDeeplink());
        TaskStackBuilder taskStackBuilder;
        if (deepLinkUri != null) {
            taskStackBuilder = DeepLinkIntents.createTaskStackBuilder(coreDataLayer, context, deepLinkUri);
        } else {
            // no deep link, so open the home screen
            Intent homeIntent = BottomNavActivity.createIntent(context);
            // In this branch the stack holds just the home intent.
            taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addNextIntent(homeIntent);
        }

        // FLAG_ONE_SHOT lets the intent fire once. FLAG_IMMUTABLE is required for PendingIntents
        // targeting Android 12 and later.
        notificationBuilder.setContentIntent(taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        // 2 is NotificationCompat.PRIORITY_MAX. Priority only affects devices below O; from O on,
        // the channel's importance governs.
        notificationBuilder.setPriority(2);
        notificationBuilder.setCategory("recommendation");

        return notificationBuilder;
    }

    /**
     * Uses the application context, so callers need no Context of their own. pointOfInterest must
     * be non-null because getOwnerId is called on it directly.
     */
    public static NotificationCompat.Builder buildAlertNotification(String title, String text, String contentText, String bigTitle, String bigText, Venue2 venue, PointOfInterest2 pointOfInterest, String deepLink) {
        Context context = UniversalOrlandoApplication.getAppContext();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ALERT)
                .setSmallIcon(R.drawable.nav_alerts)
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(context.getString(R.string.app_stat_sub_text))
                .setTicker(contentText)
                .setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI)
                .setWhen(System.currentTimeMillis());

        Uri uri = null;

        // The tap target is the attraction detail for the owner id. With a null owner id, uri
        // stays null and the notification gets no content intent at all.
        if (pointOfInterest.getOwnerId() != null) {
            uri = UriHelper.buildDetailUri("attractions", pointOfInterest.getOwnerId());
        }

        if (uri != null) {
            notificationBuilder.setContentIntent(createViewIntent(context, uri));
        }

        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle(notificationBuilder)
                .setBigContentTitle(bigTitle)
                .bigText(bigText);

        // setPriority and setStyle return the same builder, so the calls chain.
        notificationBuilder.setPriority(2).setStyle(notificationStyle);

        // The category is applied only on API 21 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setCategory("alarm");
        }

        return notificationBuilder;
    }
  
    /**
     * Same shape as buildAlertNotification, posted to the news channel. The tap opens the news
     * detail URI built from itemId whenever UriHelper returns one.
     */
    public static NotificationCompat.Builder buildNewsNotification(String title, String text, String contentText,
                                                   String bigTitle, String bigText, Long itemId) {

        Context context = UniversalOrlandoApplication.getAppContext();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_NEWS)
                .setSmallIcon(2131231320)
                .setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(context.getString(R.string.app_stat_sub_text))
                .setTicker(contentText)
                .setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI)
                .setWhen(System.currentTimeMillis());

        Uri uri = null;

        uri = UriHelper.buildDetailUri("news", itemId);

        if (uri != null) {
            notificationBuilder.setContentIntent(createViewIntent(context, uri));
        }

        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle(notificationBuilder)
                .setBigContentTitle(bigTitle)
                .bigText(bigText);

        notificationBuilder.setPriority(2).setStyle(notificationStyle);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setCategory("recommendation");
        }

        return notificationBuilder;
    }

    /**
     * Builds a reminder on its own channel, with the bell icon tinted by the primary color. The
     * tap opens the onboarding URI.
     */
    public static NotificationCompat.Builder buildReminderNotification(String title, String text) {
    Context context = UniversalOrlandoApplication.getAppContext();

    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_REMINDER)
            .setSmallIcon(R.drawable.ic_notification_bell)
            .setColor(context.getResources().getColor(R.color.primary))
            .setOngoing(false)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setContentTitle(title)
            .setContentText(text)
            .setSubText(context.getString(R.string.app_stat_sub_text))
            .setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI)
            .setWhen(System.currentTimeMillis());

    Uri uri = null;

    uri = UriHelper.buildUri("onboarding");

    if (uri != null) {
        notificationBuilder.setContentIntent(createViewIntent(context, uri));
    }

    NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle(notificationBuilder);

    notificationBuilder.setPriority(2).setStyle(notificationStyle).setCategory("recommendation");

    return notificationBuilder;
}

       /**
        * Builds the notification for a beacon-triggered in-park event. The sound name picks both
        * the channel and the sound URI. The tap is routed through a broadcast receiver rather than
        * straight to an activity.
        */
       public static NotificationCompat.Builder buildInParkNotification(BeaconNotificationInfo notificationInfo, Context context)
    {
        String title = notificationInfo.getTitle();
        String text = notificationInfo.getDescription();
        // Despite its name, this holds seconds, and a null delay counts as 0. The conversion to
        // milliseconds happens in setWhen below.
        long delayInMillis = (notificationInfo.getDelayTimeInSec() != null ? notificationInfo.getDelayTimeInSec() : 0);
        NotificationCompat.Builder notificationBuilder = null;
        Uri soundUri;
        // The match ignores case, and a null sound takes the default-channel branch because
        // equalsIgnoreCase is called on the literal.
        if ("HHNalert".equalsIgnoreCase(notificationInfo.getSound()))
        {
            notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_UNIVERSAL_PLAY);
            // Builds an android.resource URI from the package name and a numeric resource id. On O
            // and later the sound actually played is the channel's, set in createInParkChannels;
            // the builder's sound only applies below O.
            soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131886084");
        }
        else
        {
            notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_IN_PARK_NOTIFICATIONS);
            soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        // Example: with a 30-second delay the timestamp is now plus 30000 ms. This only changes
        // the displayed time; nothing here delays posting.
        notificationBuilder.setSound(soundUri).setSmallIcon(R.drawable.ic_interactive_experience)
                .setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis() + (delayInMillis * 1000));

        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle(notificationBuilder)
                .setBigContentTitle(title)
                .bigText(text);

        // a click on the notification is delivered to the receiver
        Uri pendingIntentUri = UriHelper.buildInteractiveExperienceUri(notificationInfo.getAttractionId(), notificationInfo.getEventSeriesId());
        // An explicit broadcast to UniversalPlayNotificationReceiver, carrying the interactive
        // experience URI as the intent data.
        Intent notificationReceiverIntent = new Intent(context, UniversalPlayNotificationReceiver.class);
        notificationReceiverIntent.setData(pendingIntentUri);

        // All of these share request code 0. Intent data is part of intent equality, though, so
        // different attraction or event URIs give separate PendingIntents. A repeat of the same
        // URI updates the existing one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, (notificationReceiverIntent), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setPriority(2)
                .setStyle(notificationStyle)
                .setCategory("recommendation");

        return notificationBuilder;
    }

    /**
     * Builds an attraction notification on the news channel. It reads pointOfInterest.getOwnerId()
     * directly, so pointOfInterest must be non-null.
     */
    public static NotificationCompat.Builder buildAttractionNotification(String text, PointOfInterest2 pointOfInterest) {
        Context context = UniversalOrlandoApplication.getAppContext();

        NotificationCompat.Builder notificationBuilder = null;
        notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_NEWS)
                .setOngoing(false)
                .setAutoCancel(true)
                 .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setSubText(context.getString(R.string.app_stat_sub_text))
                .setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI)
                .setSmallIcon(R.drawable.ic_detail_feature_ticket_white)
                .setVibrate(new long[]{100, 500, 1000})
                .setWhen(System.currentTimeMillis())
                .setPriority(2);

        if (notificationBuilder != null) {
            // The tap opens the attraction detail keyed by the owner id. When UriHelper returns
            // null, no content intent is set.
            Uri uri = UriHelper.buildDetailUri("attractions", pointOfInterest.getOwnerId());

            if (uri != null) {
                notificationBuilder.setContentIntent(createViewIntent(context, uri));
            }


            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setCategory("err");
            }

            // This replaces the pattern set in the builder chain. The values alternate between
            // wait and vibrate in milliseconds: wait 100, vibrate 200, wait 400, vibrate 800, wait
            // 1000.
            long[] pattern = {100,200,400,800,1000};
            notificationBuilder.setVibrate(pattern);
        }

        return notificationBuilder;
    }


    /**
     * Builds the ongoing wayfinding notification. A tap opens the launcher activity, and an action
     * button sends a WayfindingService intent. The large icon, vibration and heads-up priority
     * depend on the arguments.
     */
    public static NotificationCompat.Builder buildWayfindingNotification(String title, String text, String contentText,
                                                   String bigTitle, String bigText,  Bitmap wwwLogo, boolean prioritize, long[] pattern, boolean headsUp){

        Context context = UniversalOrlandoApplication.getAppContext();

        // ACTION_MAIN with CATEGORY_LAUNCHER is the same intent the home screen sends for the app
        // icon.
        Intent notificationIntent = new Intent(context, LauncherActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        // cancel wayfinding
        Intent cancelWayfindingIntent = WayfindingService.createIntent(context, new WayfindingOptions.Builder().setAccessibleOnly(true).build());

        // Delivered to WayfindingService through startService when the action button added below
        // is pressed.
        PendingIntent cancelWayfindingPendingIntent = PendingIntent.getService(context, 0, cancelWayfindingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Because the notification is ongoing, the user cannot swipe it away, so the caller has to
        // cancel it. With setOnlyAlertOnce(false), every re-post under the same id alerts again.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_WAYFINDING)
                .setSmallIcon(R.drawable.ic_about)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(false)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(context.getString(R.string.app_stat_sub_text))
                .setTicker(contentText)
                .setWhen(System.currentTimeMillis());


        // Later setPriority calls in this method replace this value.
        if(prioritize){
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        }

        // A null or empty pattern leaves vibration at the builder default.
        if(pattern != null && pattern.length>0){
            notificationBuilder.setVibrate(pattern);
        }


        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle(notificationBuilder)
                .setBigContentTitle(bigTitle)
                .bigText(bigText);

        // The button label comes from wayfinding_stat_action_stop_guiding and fires the service
        // intent built above.
        notificationBuilder.setPriority(2)
                .setStyle(notificationStyle)
                .addAction(R.drawable.ic_action_find_guide, context.getString(R.string.wayfinding_stat_action_stop_guiding), cancelWayfindingPendingIntent);

        // The large icon is optional; a null logo keeps the notification to the small icon only.
        if(wwwLogo!=null){
            notificationBuilder.setLargeIcon(wwwLogo);
        }

        // The final priority is decided here. On API 21 and above it is 2 when headsUp is true and
        // 0 otherwise; below 21 it stays 2 from the call above. The prioritize value never
        // survives to the built notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setPriority(headsUp?2:0);
        }

        return notificationBuilder;
    }

    /**
     * Builds a notification for a delivery push, using the app sub-text string as its title. Click
     * targets are tried in order: a valid HTTPS delivery URL, then a deep link that parses, then
     * the fallback URI that UriHelper.buildWebUri builds from null.
     */
    public static NotificationCompat.Builder buildNewsPushNotification(DeliveryPushResponse pushDeliveryResponse, Context context, CoreDataLayer coreDataLayer){
        NotificationCompat.Builder notificationBuilder = null;
        String deliveryUrl = pushDeliveryResponse.getDeliveryUrl();
        String deepLinkUrl = pushDeliveryResponse.getDeeplink();

        notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_NEWS)
                .setSmallIcon(R.drawable.ic_notification_bell)
                .setColor(context.getResources().getColor(R.color.primary))
                .setOngoing(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentTitle(context.getString(R.string.app_stat_sub_text))
                .setContentText(pushDeliveryResponse.getMessage())
                .setSubText(context.getString(R.string.app_stat_sub_text))
                .setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI)
                .setWhen(System.currentTimeMillis())
                .setCategory(Notification.CATEGORY_RECOMMENDATION)
                .setPriority(2);

        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle(notificationBuilder);

        notificationBuilder.setStyle(notificationStyle);

        PendingIntent pendingIntent = null;
        Uri urlUri = null;
        // Both checks must pass. A plain http URL fails isHttpsUrl and falls through to the
        // deep-link branch.
        if (URLUtil.isValidUrl(deliveryUrl) && URLUtil.isHttpsUrl(deliveryUrl)) {
            urlUri = UriHelper.buildWebUri(deliveryUrl);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, urlUri);
            // Unlike createViewIntent, this uses FLAG_UPDATE_CURRENT, so the web intent can fire
            // more than once.
            pendingIntent = PendingIntent.getActivity(context, 0, webIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else if (!TextUtils.isEmpty(deepLinkUrl)) {
            urlUri = UriHelper.parseDeepLink(deepLinkUrl);
            // If the deep link does not parse, the web URI built from null is used instead.
            if (urlUri != null) {
                    TaskStackBuilder taskStackBuilder = DeepLinkIntents.createTaskStackBuilder(coreDataLayer, context, urlUri);
                    // The task stack's PendingIntent fires once, as in buildPushNotification.
                    pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                urlUri = UriHelper.buildWebUri(null);
                pendingIntent  = createViewIntent(context, urlUri);
            }
        } else {
            // Neither a usable URL nor a deep link was given, so the tap opens the same fallback
            // URI as an unparseable deep link.
            urlUri = UriHelper.buildWebUri(null);
            pendingIntent  = createViewIntent(context, urlUri);
        }


        // Every branch above assigns pendingIntent, so a content intent is always set here.
        notificationBuilder.setContentIntent(pendingIntent);
        return notificationBuilder;
    }

    /**
     * Wraps a URI in an ACTION_VIEW activity PendingIntent, resolved by whichever activity handles
     * that URI. All callers share request code 0, so only the URI tells their PendingIntents
     * apart.
     */
    public static PendingIntent createViewIntent(Context context, Uri urlUri) {
        Intent viewUrlIntent = new Intent(Intent.ACTION_VIEW, urlUri);
        return PendingIntent.getActivity(context, 0, viewUrlIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Registers the channels the builders use and deletes the two ids no builder posts to.
     * Re-creating an existing channel id does not change the importance or sound the user already
     * has, so calling this on every start does no harm to their settings.
     */
    public static void createNotificationChannels(Context context) {
        createChannel(context, NOTIFICATION_CHANNEL_WAYFINDING, R.string.notification_channel_wayfinding_name);
        createChannel(context, NOTIFICATION_CHANNEL_ALERT, R.string.notification_channel_alert_name);
        createChannel(context, NOTIFICATION_CHANNEL_NEWS, R.string.notification_channel_news_name);
        createChannel(context, NOTIFICATION_CHANNEL_ID_REMINDER, R.string.notification_channel_reminder_name);

        // The in-park channels are set up separately because one of them needs a custom sound.
        createInParkChannels(context);
        deleteChannel(context, NOTIFICATION_CHANNEL_ID_ADOBE_DEEP_LINK);
        deleteChannel(context, NOTIFICATION_CHANNEL_UEP);
    }

    /**
     * -1 tells createChannelWithSound to keep the channel's default sound.
     */
    private static void createChannel(Context context, String channelId, int stringId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannelWithSound(context, channelId, stringId, -1);
        }
    }
    private static void createChannelWithSound(Context context, String channelId, int stringId, int soundRawId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = context.getString(stringId);
            // Every channel made here is IMPORTANCE_HIGH, which allows heads-up display on O and
            // later.
            NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            if (soundRawId != -1) {
                // Turns a raw resource id into an android.resource URI for the channel sound. For
                // example, the package name plus R.raw.universal_play in createInParkChannels.
                String path = "android.resource://" + context.getPackageName() + "/" + soundRawId;
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                mChannel.setSound(Uri.parse(path), audioAttributes);

            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // When the service is unavailable, the channel is not created and the failure is only
            // logged at debug level.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            } else {
                Timber.d("NotificationManager is null when trying to create notification channels");
            }
        }
    }

    /**
     * Creates the two channels that buildInParkNotification picks between by sound name: one with
     * the default sound and one with the raw universal_play sound.
     */
    private static void createInParkChannels(Context context) {
        // notifications with the default sound
        createChannel(context, NOTIFICATION_CHANNEL_ID_IN_PARK_NOTIFICATIONS, R.string.notification_channel_in_park_notifications_name);

        // notifications with HHNAlert sound
        createChannelWithSound(context, NOTIFICATION_CHANNEL_ID_UNIVERSAL_PLAY, R.string.notification_channel_universal_play, R.raw.universal_play);
    }

    /**
     * Removes a channel by id on O and later. A null NotificationManager is logged and skipped, as
     * in createChannelWithSound.
     */
    private static void deleteChannel(Context context, String channelId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.deleteNotificationChannel(channelId);
            } else {
                Timber.d("NotificationManager is null when trying to delete notification channels");
            }
        }
    }
}

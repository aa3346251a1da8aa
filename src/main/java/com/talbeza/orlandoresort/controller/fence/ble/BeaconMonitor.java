package com.talbeza.orlandoresort.controller.fence.ble;

import android.annotation.SuppressLint;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.fence.ble.model.EddystoneBeaconInfo;
import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertNotificationHelper;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconNotificationData;
import com.solranex.coredatalayer.model.interactiveBeacons.BeaconNotificationInfo;

import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Manages beacons and decides if its time to schedule a reminder notification based on various conditions
 *
 */
public class BeaconMonitor {
    private CoreDataLayer dataLayer;
    /**
     * Several beacon keys may map to one message id. Keys are compared with EddystoneBeaconInfo's
     * equals and hashCode.
     */
    private Map<EddystoneBeaconInfo, Long> beaconKeys;
    private Map<Long, BeaconNotificationInfo> beaconsById;
    private boolean loaded;
    private AnalyticsTracker analytics;

    private io.reactivex.disposables.CompositeDisposable disposables;

    @SuppressLint("UseSparseArrays")
    BeaconMonitor(CoreDataLayer dataLayer, AnalyticsTracker analytics) {
        this.analytics = analytics;
        this.dataLayer = dataLayer;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        beaconKeys = new HashMap<>();
        beaconsById = new HashMap<>();
        subscribe();
    }

    /**
     * Each call adds another subscription. Both the scan callback and UniversalBeaconReceiver feed
     * this monitor, which is why onBeaconDetected is synchronized.
     */
    public void startListening(io.reactivex.subjects.PublishSubject<EddystoneBeaconInfo> publisher) {
        disposables.add(publisher.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onBeaconDetected, Timber::e));
    }

    /**
     * Ends every subscription added through startListening, not only the most recent one.
     */
    public void stopListening() {
        disposables.dispose();
    }

    /**
     * Returns true if the passed in date + timeout is before now
     *
     * @param scheduled date or time the event should happen
     * @param timeout   how soon or far off from the scheduled event we should allow it to happen
     * @return boolean
     */
    private boolean isExpired(Date scheduled, Long timeout) {
        //get the date time when we should send notification
        //based on when it was sent and the timeouts to wait before sending the same message
        Calendar cal = Calendar.getInstance();
        cal.setTime(scheduled);
        // The timeout is in seconds, and null counts as 0. Example: sent at time t with a timeout
        // of 300 gives an expiry once now is after t + 300 s.
        cal.add(Calendar.SECOND, timeout != null ? timeout.intValue() : 0);

        //check if the current time has passed the time to send the notification
        //or in other words if the current time > time to send the notification
        return Calendar.getInstance().getTime().after(cal.getTime());
    }

    /**
     * Fired when a beacon is detected.
     * If the beacon hasn't been seen recently, or the Notification has expired since last seen,
     * a new notification is displayed and the notification time is updated
     *
     * @param beacon information about the detected beacon
     */
    private synchronized void onBeaconDetected(EddystoneBeaconInfo beacon) {
        // loaded is set only in cacheBeacons, so a fetch is started on every detection until a
        // beacon list arrives.
        if (!loaded) {
            fetchBeacons();
        }
        // While no list has been cached, detections match nothing and are dropped.
        if (beaconKeys.containsKey(beacon)) {
            Long beaconId = beaconKeys.get(beacon);
            BeaconNotificationInfo notify = beaconsById.get(beaconId);
            if (notify != null && isStale(notify)) {
                Date now = Calendar.getInstance().getTime();
                // The sent time is set and stored before the alert is shown, so detections of the
                // same message are held off until the replay time passes again.
                notify.setNotificationSentTime(now);
                beaconsById.put(beaconId, notify);
                dataLayer.getCurrentDateBlockoutStatus(now, beaconId);
                //display the alert the user was not already notified
                AlertNotificationHelper.showLocalReminderNotification(notify, beaconId, UniversalOrlandoApplication.getAppContext(), analytics);
            }
        }
    }

    /**
     * A message that was never sent is always stale. A null replay time makes any earlier sent
     * time stale.
     */
    private boolean isStale(BeaconNotificationInfo notify) {
        Date date = notify.getNotificationSentTime();
        return date == null || isExpired(date, notify.getReplayTimeInSec());
    }

    /**
     * Fired when the observed beacon message data changes
     *
     * @param data nearby beacon list data
     */
    private void onBeaconsChanged(List<BeaconNotificationData> data) {
        Timber.d("Beacon message data changed");
        cacheBeacons(data);
    }

    /**
     * Observes the beacon message list for the lifetime of the process.
     */
    private void subscribe() {
        // Tied to the process lifecycle owner, so updates keep arriving for as long as the process
        // lives.
        dataLayer.getInteractiveBeacons().observe(ProcessLifecycleOwner.get(), this::onBeaconsChanged);
    }

    /**
     * Fetches the beacon notification messages.
     */
    private void fetchBeacons() {
        dataLayer.fetchInteractiveBeacons().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(this::cacheBeacons, Timber::e);
    }

    /**
     * Stores a cache of the beacon results for runtime comparison
     *
     * @param data nearby beacon list data
     */
    private synchronized void cacheBeacons(List<BeaconNotificationData> data) {
        loaded = true;
        // Both maps are rebuilt from scratch on every list, so in-memory sent times last only
        // until the next update.
        beaconKeys.clear();
        beaconsById.clear();
        for (BeaconNotificationData datum : data) {
            EddystoneBeaconInfo key = new EddystoneBeaconInfo(datum.getNamespace(), datum.getInstanceId());
            // If the same namespace and instance appear twice, the later message id replaces the
            // earlier one.
            beaconKeys.put(key, datum.getBeaconMessageID());
            // Only the first entry for a message id creates its info, so every beacon sharing that
            // id shares one replay timer.
            if (!beaconsById.containsKey(datum.getBeaconMessageID())) {
                BeaconNotificationInfo notify = new BeaconNotificationInfo(datum);
                beaconsById.put(datum.getBeaconMessageID(), notify);
            }
        }
    }
}

package com.talbeza.orlandoresort.controller.userinterface.wayfinding;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.talbeza.orlandoresort.controller.userinterface.notification.NotificationFactory;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.wayfinding.Path;
import com.solranex.coredatalayer.model.wayfinding.RoutingOption;
import com.solranex.coredatalayer.network.response.WayfindingRouteResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Guides the guest to a point of interest from the notification shade: fetches the route from the
 * last known location and shows its first instruction. Started without a point of interest (the
 * notification's stop action), it stops guiding.
 */
public class WayfindingService extends Service {

    static final int NOTIFICATION_ID = 7301;

    private static final String EXTRA_POI_ID = "EXTRA_POI_ID";

    CoreDataLayer coreDataLayer;

    AnalyticsTracker analyticsTracker;

    private Disposable routeRequest;

    public static Intent createIntent(Context context, WayfindingOptions options) {
        Intent intent = new Intent(context, WayfindingService.class);
        PointOfInterest2 poi = options.getPointOfInterest();
        if (poi != null && poi.getExternalId() != null) {
            intent.putExtra(EXTRA_POI_ID, poi.getExternalId().longValue());
        }
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentHolder.getInstance(this).getComponent().injectWayfindingService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !intent.hasExtra(EXTRA_POI_ID)) {
            stopGuiding();
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        long poiId = intent.getLongExtra(EXTRA_POI_ID, 0L);
        Location location = lastKnownLocation(this);
        if (location == null) {
            Timber.d("No location to route from");
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        disposeRequest();
        routeRequest = coreDataLayer.fetchWayfindingRoute(location.getLatitude(), location.getLongitude(), poiId, RoutingOption.OPTION_ALL)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    WayfindingRouteResponse route = response.body();
                    if (response.isSuccessful() && route != null && route.getPaths() != null && !route.getPaths().isEmpty()) {
                        showGuidance(coreDataLayer.getPoiById(poiId), route.getPaths().get(0));
                    }
                }, Timber::e);
        if (analyticsTracker != null) {
            analyticsTracker.trackAction(String.valueOf(poiId), "Wayfinding", null, "Wayfinding", null);
        }
        return START_NOT_STICKY;
    }

    @SuppressLint("MissingPermission")
    private void showGuidance(@Nullable PointOfInterest2 destination, Path firstPath) {
        String title = destination != null ? destination.getName() : null;
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID,
                NotificationFactory.buildWayfindingNotification(title, firstPath.getInstructions(), firstPath.getComment(),
                        title, firstPath.getInstructions(), null, true, null, true).build());
    }

    private void stopGuiding() {
        disposeRequest();
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
    }

    /**
     * The newest fix any enabled provider holds, or null.
     */
    @SuppressLint("MissingPermission")
    @Nullable
    static Location lastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            Timber.d(e, "Location permission missing");
        }
        return null;
    }

    private void disposeRequest() {
        if (routeRequest != null) {
            routeRequest.dispose();
            routeRequest = null;
        }
    }

    @Override
    public void onDestroy() {
        stopGuiding();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

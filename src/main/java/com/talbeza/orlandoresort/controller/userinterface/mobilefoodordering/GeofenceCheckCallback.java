/*
 * Acts as the location-permission callback that, once permission is known, either asks the
 * activity for a park check or reloads venues. When permission is granted and shouldRetry is set,
 * it passes itself to a GeofenceRetryCallback through checkInPark, and that callback reads these
 * same fields. When shouldRetry is false, it clears the cached venues and refetches stands to the
 * stored listeners. When permission is denied, it calls confirmCallback and then shows a
 * cancelable alert whose text depends on the geofence id.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import com.talbeza.orlandoresort.controller.userinterface.geofence.GeofenceRegistry;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.cynetor.vnfmdata.facade.FMCallback;

class GeofenceCheckCallback implements BaseMobileFoodOrderingActivity.LocationResultListener {

    /**
     * These fields are package-visible so that GeofenceRetryCallback can reuse the listeners,
     * activity and geofence id without copying them.
     */
    final boolean shouldRetry;
    final BaseMobileFoodOrderingActivity activity;
    final FMCallback.SuccessListener successListener;
    final FMCallback.ErrorListener errorListener;
    final MobileFoodOrderingUtils.ConfirmCallback confirmCallback;
    final GeofenceRegistry.GeofenceId geofenceId;

    GeofenceCheckCallback(boolean shouldRetry, BaseMobileFoodOrderingActivity activity,
                          FMCallback.SuccessListener successListener, FMCallback.ErrorListener errorListener,
                          MobileFoodOrderingUtils.ConfirmCallback confirmCallback, GeofenceRegistry.GeofenceId geofenceId) {
        this.shouldRetry = shouldRetry;
        this.activity = activity;
        this.successListener = successListener;
        this.errorListener = errorListener;
        this.confirmCallback = confirmCallback;
        this.geofenceId = geofenceId;
    }

    @Override
    public void onLocationGranted() {
        if (shouldRetry) {
            activity.checkInPark(new GeofenceRetryCallback(this));
        } else {
            MobileFoodOrderingUtils.refreshVenues(successListener, errorListener);
        }
    }

    @Override
    public void onLocationDenied() {
        // This runs before the alert is built, which is the same order the alert paths in
        // MobileFoodOrderingUtils use.
        confirmCallback.onBeforeAction();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(activity);
        builder.setText(MobileFoodOrderingUtils.getGeofenceMessage(geofenceId));
        builder.setIconRes(1);
        builder.setCancelable(true);
        builder.show();
    }
}

/*
 * Handles the park-location answer for a GeofenceCheckCallback that asked for a retry, and takes
 * all of its state from that callback. Out of park, it reloads venues through the stored
 * listeners. In park, it runs confirmCallback and shows the geofence message alert.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;

class GeofenceRetryCallback implements BaseMobileFoodOrderingActivity.ParkLocationListener {

    final GeofenceCheckCallback checkCallback;

    GeofenceRetryCallback(GeofenceCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onOutOfPark() {
        MobileFoodOrderingUtils.refreshVenues(checkCallback.successListener, checkCallback.errorListener);
    }

    @Override
    public void onInPark() {
        checkCallback.confirmCallback.onBeforeAction();
        // The local builder shadows the field name, so the field has to be reached as
        // this.checkCallback on the following lines.
        AlertDialogFragment.Builder checkCallback = new AlertDialogFragment.Builder(this.checkCallback.activity);
        checkCallback.setText(MobileFoodOrderingUtils.getGeofenceMessage(this.checkCallback.geofenceId));
        checkCallback.setIconRes(1);
        checkCallback.setCancelable(true);
        checkCallback.show();
    }
}

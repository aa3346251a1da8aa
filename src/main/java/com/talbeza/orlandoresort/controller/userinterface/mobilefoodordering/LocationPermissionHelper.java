/*
 * Checks location settings and permission through LocationManager2, and turns each outcome into a
 * callback result, an analytics event, a system settings resolution or a "location services off"
 * dialog. When the settings check can be resolved, a system resolution is started with a fixed
 * request code. The activity's result for that request is then passed to handleSettingsResult,
 * which reports true on RESULT_OK, or shows the same dialog and reports false once it is
 * dismissed. showLocationServicesOffDialog serves both paths and records a prompt event each time
 * it is shown.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.IntentSender;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.solranex.analytics.AnalyticsTracker;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.utils.location.LocationManager2;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import timber.log.Timber;

public class LocationPermissionHelper {

    public interface SettingsCallback {
        void onResult(boolean allowed);
    }

    public interface PermissionCallback {
        void onResult(boolean allowed);
    }

    /**
     * The callback is called only for PERMISSION_ACCEPTED and the two denial states. A failed
     * settings check instead starts a resolution or shows a dialog, and when a resolution is
     * launched its answer arrives through handleSettingsResult.
     */
    public static void checkLocationPermission(final FragmentActivity activity, AnalyticsTracker analyticsTracker, LocationManager2 locationManager, boolean fetchLocation, final SettingsCallback callback) {
        locationManager.checkLocationSettings2(activity, fetchLocation, (state, exception) -> {
            switch(state) {
                case LOCATION_SETTING_FAILED:
                    // Only an ApiException carries a status code. Any other failure is only
                    // logged, and the callback is not called.
                    if (exception instanceof ApiException) {
                        switch (((ApiException) exception).getStatusCode()) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // The click is tracked before the launch, so it is recorded
                                    // even when startResolutionForResult then throws.
                                    trackEnableLocationClick(analyticsTracker);
                                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                                    // 9374 is the request code checked in handleSettingsResult
                                    resolvable.startResolutionForResult(activity, 9374);
                                } catch (ClassCastException | IntentSender.SendIntentException e) {
                                    // The ClassCastException case covers a RESOLUTION_REQUIRED
                                    // exception that is not a ResolvableApiException. Either
                                    // failure falls back to the dialog.
                                    Timber.e(e);
                                    showLocationServicesOffDialog(activity, analyticsTracker);
                                }
                                break;

                            // The settings cannot be changed from the app here, so the user only
                            // gets the dialog and the callback is not called.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                showLocationServicesOffDialog(activity, analyticsTracker);
                                break;

                            default:
                                break;
                        }
                    } else {
                        Timber.e(exception);
                    }
                    break;

                case PERMISSION_ACCEPTED:
                    callback.onResult(true);
                    break;

                case PERMISSION_DENIED_PERMANENTLY:
                case PERMISSION_DENIED:
                    // Both denial states show the dialog first and then report false.
                    showLocationServicesOffDialog(activity, analyticsTracker);
                    callback.onResult(false);
                    break;
            }

            // The listener is a Kotlin function type, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /**
     * Receives the activity result forwarded from the resolution started above. Any other request
     * code is only logged and the callback is not called.
     */
    public static void handleSettingsResult(Activity activity, int requestCode, int resultCode, final PermissionCallback callback) {
        if (requestCode == 9374) {
            if (resultCode == Activity.RESULT_OK) {
                callback.onResult(true);
            } else {
                String message = CartInventoryErrors.getTridionConfig().getMfoLocationServicesTurnedOffMessage();
                // The user declined or cancelled the change. False is reported only when this
                // dialog is dismissed, so the caller waits on the user.
                new AlertDialogFragment.Builder(activity)
                        .setCancelable(true)
                        .setIconRes(3)
                        .setText(message)
                        .setOnDismissListener(dialog -> notifyDenied(callback, dialog))
                        .show();
            }
        } else {
            Timber.w("Activity received unexpected result from finished activity");
        }
    }

    /**
     * Adapts the dialog's dismiss listener to the callback and reports denial.
     */
    private static void notifyDenied(PermissionCallback callback, DialogInterface dialog) {
        callback.onResult(false);
    }

    /**
     * Has no dismiss listener, so nothing is reported back to a caller when it closes. The message
     * text comes from the CartInventoryErrors config.
     */
    public static void showLocationServicesOffDialog(FragmentActivity activity, AnalyticsTracker analyticsTracker) {
        MobileFoodOrderingUtils.trackLocationServicesPrompt(analyticsTracker);
        AlertDialogFragment.Builder alertDialog = new AlertDialogFragment.Builder(activity);
        alertDialog.setCancelable(true);
        alertDialog.setIconRes(3);
        alertDialog.setText(CartInventoryErrors.getTridionConfig().getMfoLocationServicesTurnedOffMessage());
        alertDialog.show();
    }

    /**
     * The ids in the int array match the event keys put in the map. After the click action, a
     * prompt event is tracked as well.
     */
    private static void trackEnableLocationClick(AnalyticsTracker analyticsTracker) {
        Map<String, String> variables = new HashMap<>();
        variables.put("event61", "Enable Location Services");
        variables.put("event124", "Go To Settings Button Click");
        variables.put("evar82", "Enable Location Service");

        analyticsTracker.trackAction(null, "Go To Settings Button Click", new int[]{61, 124}, "Order Food and Drinks", variables);
        MobileFoodOrderingUtils.trackLocationServicesPrompt(analyticsTracker);
    }
}

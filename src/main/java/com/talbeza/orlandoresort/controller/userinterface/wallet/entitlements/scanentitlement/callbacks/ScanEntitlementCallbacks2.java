package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks;

/**
 * The no-camera-access view's button: the screen asks again for the camera (or starts it when the
 * permission has been granted meanwhile). A single method, so a lambda can supply it.
 */
public interface ScanEntitlementCallbacks2 {
    void onAllowCameraAccess();
}

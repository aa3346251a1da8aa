package com.dalsalio.TrustDefender.internal;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

class DeviceSecurityInfo {
    private static final String logTag = Logger.getTag(DeviceSecurityInfo.class);

    /**
     * Builds a flag string: "B" when fingerprint hardware is present, "C" when fingerprints
     * are enrolled and "D" when the device is secured by a lock screen.
     */
    @TargetApi(23)
    static String getSecurityState(Context context) {
        // Possible results are "", "B", "BC", "D", "BD" and "BCD". "C" is only added after "B", so
        // enrolled fingerprints never count without detected hardware.
        String result = "";
        try {
            Object fo = context.getSystemService("fingerprint");
            if (fo != null && (fo instanceof FingerprintManager)) {
                FingerprintManager fm = (FingerprintManager) fo;
                if (fm.isHardwareDetected()) {
                    result = "".concat("B");
                    if (fm.hasEnrolledFingerprints()) {
                        result = result.concat("C");
                    }
                }
            }
            Object ko = context.getSystemService("keyguard");
            if (ko != null && (ko instanceof KeyguardManager) && ((KeyguardManager) ko).isDeviceSecure()) {
                return result.concat("D");
            }
            return result;
        } catch (SecurityException e) {
            return result;
        }
    }
}

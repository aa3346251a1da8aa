package com.dalsalio.TrustDefender.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.PowerManager;

class PowerStateChecker {
    private static final String tag = Logger.tagFor(PowerStateChecker.class);

    @TargetApi(20)
    static boolean isDeviceInteractive(Context c) {
        if (!Platform.FeatureFlags.isEnabled()) {
            return true;
        }
        if (Platform.AndroidInfo.PowerLevel.level < Platform.AndroidInfo.LevelThresholds.minLevel) {
            return true;
        }
        try {
            Object power = c.getSystemService("power");
            if (power == null || !(power instanceof PowerManager)) {
                return true;
            }
            return ((PowerManager) power).isInteractive();
        } catch (SecurityException e) {
            return true;
        } catch (Exception e2) {
            Logger.logError(tag, e2.toString());
            return true;
        }
    }
}

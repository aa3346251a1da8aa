/*
 * Reports whether PowerManager.isInteractive says the device is interactive, and answers true
 * whenever the check is switched off, below the level threshold, has no PowerManager or throws.
 */
package com.dalsalio.TrustDefender.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.PowerManager;

class PowerStateChecker {
    private static final String tag = Logger.getTag(PowerStateChecker.class);

    /**
     * Only a PowerManager reporting non-interactive gives false; every skipped or failed path
     * returns true, so an unknown state reads as interactive.
     */
    @TargetApi(20)
    static boolean isDeviceInteractive(Context c) {
        if (!AndroidInfo.Flags.isEnabled()) {
            return true;
        }
        if (AndroidInfo.PowerLevel.level < AndroidInfo.LevelThresholds.minLevel) {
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
            Logger.error(tag, e2.toString());
            return true;
        }
    }
}

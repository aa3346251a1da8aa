package com.dalsalio.TrustDefender.internal;

import android.location.Location;

import java.lang.reflect.Method;

class LocationMockCheck extends ReflectionUtil {

    private static final String logTag = Logger.tagFor(LocationMockCheck.class);

    private static final Method isMockProviderMethod = ReflectionUtil.findMethod(Location.class,
            "isFromMockProvider");

    /**
     * A null location counts as not mocked. Below the power level threshold no check runs, so the
     * answer is always false.
     */
    static boolean isMockLocation(Location loc) {

        if (null == loc) {
            Logger.log(logTag,"Null context");
            return false;
        }

        if (Config2.AndroidInfo.PowerLevel.level >= Config2.AndroidInfo.LevelThresholds.minimumLevel) {
            // A null result also falls back to false.
            Boolean b = (Boolean) ReflectionUtil.invokeMethod(loc, isMockProviderMethod);
            if (b != null)
                return b;
        }

        return false;
    }
}

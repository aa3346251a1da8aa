/*
 * Reports whether an Android Location came from a mock provider by calling isFromMockProvider
 * through a Method looked up once at class load, only when AndroidInfo.PowerLevel.level reaches
 * AndroidInfo.LevelThresholds.minimumLevel.
 */
package com.dalsalio.TrustDefender.internal;

import android.location.Location;

import java.lang.reflect.Method;

class LocationMockCheck extends ReflectionUtil {

    private static final String logTag = Logger.getTag(LocationMockCheck.class);

    private static final Method isMockProviderMethod = ReflectionUtil.findMethod(Location.class,
            "isFromMockProvider");

    static boolean isMockLocation(Location loc) {

        if (null == loc) {
            Logger.debug(logTag,"Null context");
            return false;
        }

        if (AndroidInfo.PowerLevel.level >= AndroidInfo.LevelThresholds.minimumLevel) {
            // A null result from invoke falls through to false, as do a null location and a level
            // below the threshold.
            Boolean isMock = (Boolean) ReflectionUtil.invoke(loc, isMockProviderMethod);
            if (isMock != null)
                return isMock;
        }

        return false;
    }
}

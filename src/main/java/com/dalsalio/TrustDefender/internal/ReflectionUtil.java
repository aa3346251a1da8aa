package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * Reaches platform and Google Play services classes by name, so that the checks run whether or
 * not a library is present: every lookup or call that fails gives null instead of throwing.
 */
class ReflectionUtil {

    private static final String logTag = Logger.getTag(ReflectionUtil.class);

    enum KnownClassName {
        POINT("android.graphics.Point"),
        WINDOW_MANAGER("android.view.WindowManager"),
        FIREBASE_INSTANCE_ID("com.google.firebase.iid.FirebaseInstanceId"),
        GOOGLE_ADVERTISING_ID("com.google.android.gms.ads.identifier.AdvertisingIdClient"),
        GOOGLE_ADVERTISING_INFO("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info"),
        GOOGLE_API("com.google.android.gms.common.api.Api"),
        GOOGLE_API_BUILDER("com.google.android.gms.common.api.GoogleApiClient$Builder"),
        GOOGLE_API_CLIENT("com.google.android.gms.common.api.GoogleApiClient"),
        GOOGLE_AVAILABILITY("com.google.android.gms.common.GoogleApiAvailability"),
        GOOGLE_CONNECTION_CALL_BACK("com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks"),
        GOOGLE_FAILED_CALL_BACK("com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener"),
        GOOGLE_LOCATION_LISTENER("com.google.android.gms.location.LocationListener"),
        GOOGLE_LOCATION_REQUEST("com.google.android.gms.location.LocationRequest"),
        GOOGLE_LOCATION_SERVICES("com.google.android.gms.location.LocationServices"),
        GOOGLE_PENDING_RESULT("com.google.android.gms.common.api.PendingResult"),
        GOOGLE_PLAY_UTILS("com.google.android.gms.common.GooglePlayServicesUtil"),
        GOOGLE_RESULT_CALL_BACK("com.google.android.gms.common.api.ResultCallback"),
        GOOGLE_SAFETY_NET("com.google.android.gms.safetynet.SafetyNet"),
        GOOGLE_SAFETY_NET_API("com.google.android.gms.safetynet.SafetyNetApi"),
        GOOGLE_SAFETY_NET_ATTEST_RESULT("com.google.android.gms.safetynet.SafetyNetApi$AttestationResult"),
        GOOGLE_STATUS("com.google.android.gms.common.api.Status");

        final String className;

        KnownClassName(String className) {
            this.className = className;
        }
    }

    static Class<?> findClass(KnownClassName name) {
        try {
            return Class.forName(name.className);
        } catch (Throwable e) {
            return null;
        }
    }

    static Method findMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        if (type == null) {
            return null;
        }
        try {
            return type.getMethod(name, parameterTypes);
        } catch (Throwable e) {
            return null;
        }
    }

    static Field findField(Class<?> type, String name) {
        if (type == null) {
            return null;
        }
        try {
            return type.getField(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The value of a static field.
     */
    static Object getFieldValue(Field field) {
        if (field == null || !Modifier.isStatic(field.getModifiers())) {
            return null;
        }
        try {
            return field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Calls the method on target, or statically when target is null.
     */
    static Object invoke(Object target, Method method, Object... args) {
        if (method == null || (target == null && !Modifier.isStatic(method.getModifiers()))) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (Throwable e) {
            Logger.debug(logTag, method.getName() + ": " + e);
            return null;
        }
    }

    /**
     * A new instance through the constructor with these parameter types; null types stand for
     * the constructor without parameters.
     */
    static Object newInstance(Class<?> type, Class<?>[] parameterTypes, Object[] args) {
        if (type == null) {
            return null;
        }
        try {
            Constructor<?> constructor = type.getConstructor(parameterTypes != null ? parameterTypes : new Class<?>[0]);
            return constructor.newInstance(args != null ? args : new Object[0]);
        } catch (Throwable e) {
            return null;
        }
    }

    static Object createProxy(ClassLoader loader, Class<?>[] interfaces, InvocationHandler handler) {
        try {
            return Proxy.newProxyInstance(loader, interfaces, handler);
        } catch (Throwable e) {
            return null;
        }
    }
}

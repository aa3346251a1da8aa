/*
 * Looks up a Firebase instance-ID class and its getInstance and getToken methods by reflection
 * once, when the class loads. isAvailable reports whether both methods were resolved. getToken
 * calls the static getInstance and then getToken on its result, returning null if either method is
 * missing or no instance comes back.
 */
package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.Method;

class FirebaseTokenReader {

    private static final String TAG = Logger.getTag(FirebaseTokenReader.class);
    private static final Method getInstanceMethod;
    private static final Method getTokenMethod;

    static {
        Class<?> firebaseClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.FIREBASE_INSTANCE_ID);
        Method methodGetInstance = ReflectionUtil.findMethod(firebaseClass, "getInstance");
        Method methodGetToken = ReflectionUtil.findMethod(firebaseClass, "getToken");
        getInstanceMethod = methodGetInstance;
        getTokenMethod = methodGetToken;
    }

    static boolean isAvailable() {
        return getInstanceMethod != null && getTokenMethod != null;
    }

    static String getToken() {
        if (getInstanceMethod == null || getTokenMethod == null) { return null; }
        // getInstance is static, so no receiver is passed
        final Object firebaseInstanceId = ReflectionUtil.invoke(null, getInstanceMethod);
        if (firebaseInstanceId == null) { return null; }
        // The cast throws ClassCastException if the reflective call returns a non-String object.
        return (String) ReflectionUtil.invoke(firebaseInstanceId, getTokenMethod);
    }

}

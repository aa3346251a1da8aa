package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in (stubs/) for the core of the analytics vendor's mobile SDK, which no registry serves.
 * Analytics services are not rebuilt: it keeps the application, the registered extensions and the
 * app id, writes each tracked state and action to the log instead of sending it, and hands out an
 * experience cloud id of its own, generated once per install. Members are named as the app calls
 * them.
 */
public final class MobileCore {
    private static final String TAG = "MobileCore";
    private static final String PREFS = "adobe_stand_in";
    private static final String ECID_KEY = "ecid";
    private static final String ECID_NAMESPACE = "4";

    private static Application application;
    private static String appId;
    private static String visitorId;
    private static boolean started;
    private static boolean lifecycleRunning;
    private static final List<String> extensions = Collections.synchronizedList(new ArrayList<>());

    private MobileCore() {
    }

    static void registerExtension(String name) {
        if (!extensions.contains(name)) {
            extensions.add(name);
        }
    }

    /**
     * Sets the application the SDK runs in.
     */
    public static void m(Application app) {
        application = app;
    }

    /**
     * Starts the SDK with the extensions registered so far; the callback runs once it has started.
     */
    public static void o(AdobeCallback<Object> callback) {
        started = true;
        Log.d(TAG, "started with " + extensions);
        if (callback != null) {
            callback.call(null);
        }
    }

    /**
     * Sets the app id that hits are reported under.
     */
    public static void c(String id) {
        appId = id;
    }

    /**
     * Tracks a screen with its context data.
     */
    public static void q(String state, Map<String, String> contextData) {
        hit("state", state, contextData);
    }

    /**
     * Tracks a user action with its context data.
     */
    public static void p(String action, Map<String, String> contextData) {
        hit("action", action, contextData);
    }

    /**
     * Sets the visitor id that later hits carry.
     */
    public static void n(String id) {
        visitorId = id;
    }

    /**
     * Starts collecting lifecycle data.
     */
    public static void j(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
        Log.d(TAG, "lifecycle start " + additionalContextData);
    }

    /**
     * Pauses collecting lifecycle data.
     */
    public static void i() {
        lifecycleRunning = false;
        Log.d(TAG, "lifecycle pause");
    }

    /**
     * Hands the identities known to the SDK to the callback, as JSON. Fails until the SDK has been
     * started with an app id and an application.
     */
    public static void h(AdobeCallbackWithError<String> callback) {
        if (!started || appId == null || application == null) {
            callback.fail(new AdobeError("extension_not_initialized"));
            return;
        }
        try {
            JSONObject id = new JSONObject()
                    .put("namespace", ECID_NAMESPACE)
                    .put("type", "namespaceId")
                    .put("value", ecid());
            JSONObject user = new JSONObject().put("userIDs", new JSONArray().put(id));
            callback.call(new JSONObject().put("users", new JSONArray().put(user)).toString());
        } catch (JSONException e) {
            callback.fail(new AdobeError("unexpected_error"));
        }
    }

    private static synchronized String ecid() {
        SharedPreferences prefs = application.getSharedPreferences(PREFS, Application.MODE_PRIVATE);
        String ecid = prefs.getString(ECID_KEY, null);
        if (ecid == null) {
            UUID uuid = UUID.randomUUID();
            ecid = String.format("%019d%019d", uuid.getMostSignificantBits() >>> 1,
                    uuid.getLeastSignificantBits() >>> 1);
            prefs.edit().putString(ECID_KEY, ecid).apply();
        }
        return ecid;
    }

    private static void hit(String kind, String name, Map<String, String> contextData) {
        if (!started) {
            Log.w(TAG, kind + " before start: " + name);
            return;
        }
        Log.d(TAG, kind + " " + name + " app=" + appId + " visitor=" + visitorId
                + " lifecycle=" + lifecycleRunning + " " + contextData);
    }
}

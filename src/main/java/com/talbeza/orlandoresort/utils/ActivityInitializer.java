package com.talbeza.orlandoresort.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;

/**
 * The app's shared preferences. Reads go straight to the stored values; writes are collected in
 * one editor and stored by commit (at once) or save (in the background).
 */
public class ActivityInitializer {

    private static final String PREFERENCES_NAME = "UniversalOrlandoPreferences";
    private static final String KEY_SESSION_ID = "KEY_SHARED_PREFS_SESSION_ID";
    private static final String KEY_USER_ID = "KEY_SHARED_PREFS_USER_ID";
    private static final String KEY_SHOULD_MERGE_WEARABLES = "KEY_SHARED_PREFS_SHOULD_MERGE_WEARABLES";
    private static final String KEY_MOBILE_FOOD_ORDERING_CART = "KEY_SHARED_PREFS_MOBILE_FOOD_ORDERING_CART";
    private static final String KEY_SHOW_ALCOHOL_WARNING = "KEY_SHARED_PREFS_SHOW_ALCOHOL_WARNING";
    private static final String KEY_SHOP_DATE = "KEY_SHARED_PREFS_SHOP_DATE_";

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public ActivityInitializer() {
        preferences = UniversalOrlandoApplication.getAppContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public boolean commit() {
        return edit().commit();
    }

    public void save() {
        edit().apply();
    }

    public void apply() {
        save();
    }

    /**
     * Stores the default of each setting that has no stored value yet (the alcohol warning is
     * shown); stored choices are kept.
     */
    public void initialize() {
        if (!preferences.contains(KEY_SHOW_ALCOHOL_WARNING)) {
            edit().putBoolean(KEY_SHOW_ALCOHOL_WARNING, true).apply();
        }
    }

    /**
     * The session id of the signed-in guest.
     */
    public void setPrimaryId(String sessionId) {
        edit().putString(KEY_SESSION_ID, sessionId).commit();
    }

    /**
     * The user id of the signed-in guest.
     */
    public void setSecondaryId(String userId) {
        edit().putString(KEY_USER_ID, userId).commit();
    }

    public void setMergeWearables(boolean mergeWearables) {
        edit().putBoolean(KEY_SHOULD_MERGE_WEARABLES, mergeWearables).commit();
    }

    public String getSessionId() {
        return preferences.getString(KEY_SESSION_ID, "");
    }

    public String getUserId() {
        return preferences.getString(KEY_USER_ID, "");
    }

    public boolean hasSession() {
        return !getSessionId().isEmpty();
    }

    /**
     * The food ordering cart as JSON, "" when none is stored.
     */
    public String getCartJson() {
        return preferences.getString(KEY_MOBILE_FOOD_ORDERING_CART, "");
    }

    public void putCartJson(String cartJson) {
        edit().putString(KEY_MOBILE_FOOD_ORDERING_CART, cartJson).apply();
    }

    /**
     * Whether an alcoholic item added to the food ordering cart shows the alcohol warning; it does
     * unless the stored setting turns it off.
     */
    public boolean shouldShowAlcoholWarning() {
        return preferences.getBoolean(KEY_SHOW_ALCOHOL_WARNING, true);
    }

    /**
     * The date the guest last chose in the ticket filter of a shop item type.
     */
    public void saveDate(int shopItemType, java.util.Date date) {
        edit().putLong(KEY_SHOP_DATE + shopItemType, date.getTime()).commit();
    }

    /**
     * The date saveDate stored for a shop item type, or null.
     */
    public java.util.Date getStartDate(int shopItemType) {
        long time = preferences.getLong(KEY_SHOP_DATE + shopItemType, -1L);
        return time < 0 ? null : new java.util.Date(time);
    }
}

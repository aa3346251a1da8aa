/*
 * Static helpers over the app's default SharedPreferences, reached through the application context
 * so callers need no Context of their own. The generic getters return the given default when a key
 * is missing. Setters write with apply, which updates memory at once and saves to disk in the
 * background. The parking and restroom entries look up their keys from string resources.
 */
package com.talbeza.orlandoresort.controller.userinterface.managers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;

public class AppPreferences
{

   public static SharedPreferences getPreferences()
   {
      return PreferenceManager.getDefaultSharedPreferences(UniversalOrlandoApplication.getAppContext());
   }

    /*
         Generic App Preferences
     */

   public static String getStringPreference(String key, String defaultValue)
   {
      return getPreferences().getString(key, defaultValue);
   }

   public static void putStringPreference(String key, String value)
   {
      // Each put opens its own editor, so several writes in a row are applied one at a time rather
      // than as one batch.
      SharedPreferences.Editor editor = getPreferences().edit();
      editor.putString(key, value);
      editor.apply();
   }

   public static int getIntPreference(String key, int defaultValue)
   {
      return getPreferences().getInt(key, defaultValue);
   }

   public static void putIntPreference(String key, int value)
   {
      SharedPreferences.Editor editor = getPreferences().edit();
      editor.putInt(key, value);
      editor.apply();
   }

   public static void setParkingReminder(String facilityId)
   {
      String id = UniversalOrlandoApplication.getAppContext().getString(R.string.pref_key_parking_reminder);
      getPreferences().edit().putString(id, facilityId).apply();
   }

   public static String getParkingReminder()
   {
      String id = UniversalOrlandoApplication.getAppContext().getString(R.string.pref_key_parking_reminder);
      // Returns null when no parking reminder has been stored.
      return getPreferences().getString(id, null);
   }

   public static void setShowRestroomFilter(boolean showFilter)
   {
      String key = UniversalOrlandoApplication.getAppContext().getString(R.string.pref_key_show_restroom_filter);
      getPreferences().edit().putBoolean(key, showFilter).apply();
   }
}

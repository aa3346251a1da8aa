/*
 * Saves and reads the marketing cloud id under one fixed key, reading with an empty-string
 * default.
 */
package com.talbeza.orlandoresort.analytics.unifiedprofile.data.local

import com.talbeza.orlandoresort.utils.ActivityInitializer
import com.solranex.analytics.constants.IdentifierKey

class MarketingCloudIdStore {

    private val preferences = ActivityInitializer()

    fun getMarketingCloudId(): String {
        return preferences.getString(KEY_SHARED_PREFS_MARKETING_CLOUD_ID, "")
    }

    fun storeIds(idMap: Map<IdentifierKey, String>) {
        // The scope function returns preferences, so apply() then runs on it; only the
        // MARKETING_CLOUD_ID entry of the map is written.
        preferences.apply {
            putString(KEY_SHARED_PREFS_MARKETING_CLOUD_ID, idMap[IdentifierKey.MARKETING_CLOUD_ID])
        }
            .apply()
    }

    companion object {
        private const val KEY_SHARED_PREFS_MARKETING_CLOUD_ID =
            "KEY_SHARED_PREFS_MARKETING_CLOUD_ID"
    }
}

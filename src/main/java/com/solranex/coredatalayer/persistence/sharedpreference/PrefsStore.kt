/*
 * Keeps an auth token and a serialized ConfigResponse in one private SharedPreferences file named
 * "CoreDataLayerPrefs". Every call reopens the file through getPrefs rather than caching a handle.
 * Writes use apply(), so the in-memory values change at once and the disk write happens in the
 * background.
 */
package com.solranex.coredatalayer.persistence.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import com.solranex.coredatalayer.network.response.ConfigResponse
import com.solranex.coredatalayer.network.response.GsonObject

object PrefsStore {

    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("CoreDataLayerPrefs", Context.MODE_PRIVATE)

    fun saveToken(context: Context, token: String) {
        val editor = getPrefs(context).edit()
        editor.putString("TOKEN", token)
        editor.apply()
    }

    /**
     * Returns null when no token was ever saved or after clearToken.
     */
    fun getToken(context: Context): String? = getPrefs(context).getString("TOKEN", null)

    fun clearToken(context: Context) {
        val editor = getPrefs(context).edit()
        editor.remove("TOKEN")
        editor.apply()
    }

    fun saveControlProp(context: Context, response: ConfigResponse) {
        val editor = getPrefs(context).edit()
        // Stored as the string from response.toJson(), which getControlProp later hands back to
        // GsonObject for parsing.
        editor.putString(PREF_CONTROL_PROP, response.toJson())
        editor.apply()
    }

    fun getControlProp(context: Context): ConfigResponse? {
        // Null here means nothing was saved yet; that null is passed to GsonObject unchanged.
        val string = getPrefs(context).getString(PREF_CONTROL_PROP, null)
        return GsonObject.fromJson(string, ConfigResponse::class.java)
    }

    private const val PREF_CONTROL_PROP = "PREF_CONTROL_PROP"
}

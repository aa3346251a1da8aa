/*
 * Reads OneTrustConfig.json from the app assets and maps it with Gson into a config holding a
 * domain URL and a private raw domain ID. The raw ID is exposed only after it passes through
 * DalsaLioHelper on each read.
 */
package com.talbeza.orlandoresort.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.utils.security.DalsaLioHelper
import timber.log.Timber

/**
 * Loads the app's OneTrust configuration from the assets.
 */
object OneTrustConfigLoader {

    fun loadConfig(context: Context): OneTrustConfig? {
        try {
            val inputStream = context.assets.open("OneTrustConfig.json")
            val json = inputStream.bufferedReader().use { it.readText() }
            // Gson sets the fields reflectively, so a key missing from the JSON leaves its
            // non-null property null instead of failing here.
            return Gson().fromJson(json, OneTrustConfig::class.java)
        } catch (e: Exception) {
            // A missing asset, an I/O failure or malformed JSON all end here, and the method then
            // returns null.
            Timber.d("Unable to parse JSONObject from OneTrustConfig.json: %s", e.message)
        }

        return null
    }

    data class OneTrustConfig(
            @SerializedName("domain_url") val domainUrl: String,
            @SerializedName("domain_id") private val domainId: String
    ) {
        val deobfuscatedDomainId: String get() = DalsaLioHelper.deobfuscateString(domainId)
    }
}

package com.talbeza.orlandoresort.analytics.mParticle

import android.content.Context
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.talbeza.orlandoresort.config.AppConfig
import org.json.JSONObject
import timber.log.Timber

/**
 * Starts the unified profile's analytics SDK with the workspace key and secret of the app's
 * analytics config (assets/AnalyticsConfig.json, "mparticle_key" and "mparticle_secret"). Without
 * them the SDK is not started, and the other helpers leave the profile alone.
 */
class MParticleInitializer {

    fun start(context: Context) {
        val config = try {
            context.assets.open(CONFIG_FILE_NAME).use { JSONObject(String(it.readBytes(), Charsets.UTF_8)) }
        } catch (e: Exception) {
            Timber.d("No analytics config: %s", e.message)
            return
        }
        val key = config.optString(KEY_API_KEY)
        val secret = config.optString(KEY_API_SECRET)
        if (key.isEmpty() || secret.isEmpty()) {
            Timber.d("No unified profile credentials; the profile SDK is not started")
            return
        }
        MParticle.start(
            MParticleOptions.builder(context)
                .credentials(key, secret)
                .environment(if (AppConfig.isProd()) MParticle.Environment.Production else MParticle.Environment.Development)
                .build()
        )
    }

    private companion object {
        const val CONFIG_FILE_NAME = "AnalyticsConfig.json"
        const val KEY_API_KEY = "mparticle_key"
        const val KEY_API_SECRET = "mparticle_secret"
    }
}

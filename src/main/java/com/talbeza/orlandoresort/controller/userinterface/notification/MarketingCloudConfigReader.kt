/*
 * Reads the MarketingCloudConfig.json asset and parses it with Gson into a MarketingCloudConfig.
 * If the asset can't be opened or parsed, it logs at debug level and returns null. The config
 * holds the strings exactly as they appear in the JSON. The access token, app id and mid become
 * usable values only when their getters pass them through DalsaLioHelper, while cloudServerUrl is
 * used as stored.
 */
package com.talbeza.orlandoresort.controller.userinterface.notification

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talbeza.orlandoresort.utils.security.DalsaLioHelper
import timber.log.Timber

object MarketingCloudConfigReader {
    fun loadConfig(context: Context): MarketingCloudConfig? {
        try {
            // The whole asset is read as text, and use closes the reader even if reading throws.
            return Gson().fromJson(context.assets.open("MarketingCloudConfig.json").bufferedReader().use { it.readText() }, MarketingCloudConfig::class.java);
        } catch (e: Exception) {
            Timber.d("Unable to parse JSONObject from MarketingCloudConfig.json: ${e.message}")
            return null
        }
    }

    /**
     * Gson matches fields to the keys named in SerializedName and sets them by reflection without
     * calling this constructor, so a key missing from the JSON can leave a non-null String
     * property holding null.
     */
    class MarketingCloudConfig(
        @SerializedName("application_id")
        private var obfuscatedAppId: String,
        @SerializedName("access_token")
        private var obfuscatedAccessToken: String,
        @SerializedName("mid")
        private var obfuscatedMid: String,
        @SerializedName("cloud_server_url")
        var cloudServerUrl: String
    ) {

        /**
         * These getters pass the stored value through DalsaLioHelper on every read; the result
         * is not cached.
         */
        val accessToken:String
            get() = DalsaLioHelper.deobfuscateString(obfuscatedAccessToken)
        val appId:String
            get() = DalsaLioHelper.deobfuscateString(obfuscatedAppId)
        val mid:String
            get() = DalsaLioHelper.deobfuscateString(obfuscatedMid)



        /**
         * Compares the four stored strings as read from JSON, not the values the getters return.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarketingCloudConfig) return false

            if (this.obfuscatedAppId != other.obfuscatedAppId) return false
            if (this.obfuscatedAccessToken != other.obfuscatedAccessToken) return false
            if (this.obfuscatedMid != other.obfuscatedMid) return false
            if (this.cloudServerUrl != other.cloudServerUrl) return false
            return true
        }

        /**
         * Hashes the same four stored strings that equals compares, so equal configs always share
         * a hash code.
         */
        override fun hashCode(): Int {
            var result = this.obfuscatedAppId.hashCode()
            result = 31 * result + this.obfuscatedAccessToken.hashCode()
            result = 31 * result + this.obfuscatedMid.hashCode()
            result = 31 * result + this.cloudServerUrl.hashCode()
            return result
        }

        /**
         * Prints the stored strings, not the getter results.
         */
        override fun toString(): String {
            return "MarketingCloudConfig(obfuscatedAppId=${this.obfuscatedAppId}, obfuscatedAccessToken=${this.obfuscatedAccessToken}, obfuscatedMid=${this.obfuscatedMid}, cloudServerUrl=${this.cloudServerUrl})"
        }

    }

}

/*
 * Loads the analytics configuration JSON from the application's assets as a UTF-8 string, reading
 * the file into a buffer sized by the stream's available byte count.
 */
package com.solranex.analytics.utils

import com.solranex.analytics.AnalyticsConfiguration
import java.io.IOException
import java.io.InputStream

object AnalyticsConfigReader {
    private const val CONFIG_FILE_NAME = "AnalyticsConfig.json"

    fun readConfig(configuration: AnalyticsConfiguration): String {
        var configString = ""
        try {
            val inputStream: InputStream = configuration.application.getAssets().open(CONFIG_FILE_NAME)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            configString = String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            // Any IOException, including a missing asset, becomes an unchecked exception instead
            // of returning the empty default.
            throw RuntimeException("Please make sure $CONFIG_FILE_NAME is available in assets")
        }

        return configString
    }
}

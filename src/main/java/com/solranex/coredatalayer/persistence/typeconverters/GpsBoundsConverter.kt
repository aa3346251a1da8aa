/*
 * Room converters that store a list of LatLon points as a JSON array through Gson. Null maps to
 * null in both directions, and failures are logged and produce null.
 */
package com.solranex.coredatalayer.persistence.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.solranex.coredatalayer.model.common.LatLon
import timber.log.Timber

object GpsBoundsConverter {
    @TypeConverter
    @JvmStatic
    fun gpsBoundsToString(list: List<LatLon>?): String? =
            list?.let {
                try {
                    Gson().toJson(it)
                } catch (ex: JsonIOException) {
                    Timber.d("Exception while converting List<LatLon> to string")
                    null
                }
            }

    @TypeConverter
    @JvmStatic
    fun stringToGpsBounds(s: String?): List<LatLon>? =
            s?.let {
                try {
                    val gson = Gson()
                    // The value is parsed as Array<LatLon> and copied into a List, so no TypeToken
                    // is needed.
                    return gson.fromJson(it, Array<LatLon>::class.java).toList()
                } catch (ex: JsonSyntaxException) {
                    Timber.e(ex)
                    null
                }

            }
}

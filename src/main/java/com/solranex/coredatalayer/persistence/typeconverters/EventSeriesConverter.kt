/*
 * Room converters for EventSeries fields. The mode is converted by EventSeries.toTypeString. The
 * external and quick link lists go to and from JSON through Gson, using TypeToken to keep the
 * generic list types. The list writers pass null straight to Gson rather than short-circuiting as
 * the other converters do. On a syntax error, the readers return an empty list instead of null.
 */
package com.solranex.coredatalayer.persistence.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.solranex.coredatalayer.model.eventseries.EventSeries
import com.solranex.coredatalayer.model.eventseries.EventSeries.EventSeriesMode
import com.solranex.coredatalayer.model.eventseries.ExternalLink
import com.solranex.coredatalayer.model.eventseries.QuickLink
import timber.log.Timber

object EventSeriesConverter {
    @TypeConverter
    @JvmStatic
    fun eventSeriesTypeToString(type: EventSeriesMode?): String? =
            EventSeries.toTypeString(type)

    @TypeConverter
    @JvmStatic
    fun externalLinksToString(list: List<ExternalLink>?): String? {
        return try {
            // The anonymous TypeToken subclass keeps List<ExternalLink> as the declared type at
            // runtime, so Gson serializes each element as an ExternalLink.
            Gson().toJson(list, (object : TypeToken<List<ExternalLink>>() {}).type)
        } catch (ex: JsonIOException) {
            Timber.d("Exception while converting List<ExternalLink> to string")
            null
        }
    }


    @TypeConverter
    @JvmStatic
    fun quickLinksToString(list: List<QuickLink>?): String? {
        return try {
            // Same pattern as externalLinksToString, with the element type QuickLink.
            Gson().toJson(list, (object : TypeToken<List<QuickLink>>() {}).type)
        } catch (ex: JsonIOException) {
            Timber.d("Exception while converting List<QuickLinks> to string")
            null
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringToExternalLinks(s: String?): List<ExternalLink> {

        return try {
            val gson = Gson()
            // Gson builds the list from the TypeToken type, so no array step is needed here.
            gson.fromJson(s, (object : TypeToken<List<ExternalLink>>() {}).type)
        } catch (ex: JsonSyntaxException) {
            Timber.d("Exception while converting externalLinkList to list of ExternalLink." +
                    " Message: ${ex.message}")
            // Malformed stored JSON yields no links rather than failing the whole row read.
            return emptyList()
        }
    }


    @TypeConverter
    @JvmStatic
    fun stringToQuickLinks(s: String?): List<QuickLink>? {

        return try {
            val gson = Gson()
            gson.fromJson(s, (object : TypeToken<List<QuickLink>>() {}).type)
        } catch (ex: JsonSyntaxException) {
            Timber.d("Exception while converting quickLinkList to list of QuickLinks." +
                    " Message: ${ex.message}")
            // As with external links, a syntax error yields an empty list even though this return
            // type allows null.
            return emptyList()
        }
    }
}

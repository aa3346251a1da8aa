/*
 * Static converters between stored values and model types. Date objects become epoch-millisecond
 * Long timestamps and back, and lists of strings become a JSON array string through Gson and back.
 * Each direction passes null through as null, except jsonToList, which returns an empty list
 * instead.
 */
package com.solranex.ridereservation.database.typeconverters;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class DateListConverters {
    public static final DateListConverters INSTANCE = new DateListConverters();

    private DateListConverters() {
    }

    public static final Date timestampToDate(Long value) {
        return value != null ? new Date(value.longValue()) : null;
    }

    public static final Long dateToTimestamp(Date value) {
        return value != null ? Long.valueOf(value.getTime()) : null;
    }

    /**
     * Null input, a null result from Gson (such as for the JSON literal null) and malformed text
     * all give an empty list; only JsonSyntaxException is caught. For example, the text ["a","b"]
     * gives a two-element list.
     */
    public static final List<String> jsonToList(String json) {
        List list;
        if (json != null) {
            try {
                list = (List) new Gson().fromJson(json, new TypeToken<List<? extends String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                Timber.d("Exception while converting stringList to list of Strings. Message: " + e.getMessage());
                list = CollectionsKt.emptyList();
            }
        } else {
            list = null;
        }
        return list == null ? CollectionsKt.emptyList() : list;
    }

    /**
     * Inverse of jsonToList: a list of a and b becomes the text ["a","b"]. A null list gives null,
     * and so does a JsonIOException, which is logged.
     */
    public static final String listToJson(List<String> value) {
        if (value != null) {
            try {
                return new Gson().toJson(value, new TypeToken<List<? extends String>>() {
                }.getType());
            } catch (JsonIOException e) {
                Timber.d("Exception while converting List<String> to string");
            }
        }
        return null;
    }
}

/*
 * Writes lists of Long and String to JSON text with Gson and reads them back, each call making a
 * fresh Gson and passing the matching TypeToken subclass for the element type. Writers return null
 * for a null list, while readers never return null. Unlike the other converters here, these are
 * instance methods, so callers need an object of this class.
 */
package com.solranex.coredatalayer.persistence.typeconverters;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public final class ListTypeConverters {
    /**
     * A null list stays null instead of becoming the text "null"; a list of 3 and 7 becomes
     * "[3,7]".
     */
    public final String longListToJson(List<Long> longList) {
        String json = null;
        if (longList != null) {
            try {
                json = new Gson().toJson(longList, new LongListTypeToken().getType());
            }
            catch (JsonIOException exception) {
                timber.log.Timber.d("Exception while converting List<Long> to string");
            }
        }

        return json;
    }

    public final String stringListToJson(List<String> stringList) {
        String json = null;
        if (stringList != null) {
            try {
                json = new Gson().toJson(stringList, new StringListTypeToken().getType());
            }
            catch (JsonIOException exception) {
                timber.log.Timber.d("Exception while converting List<String> to string");
            }
        }

        return json;
    }

    /**
     * The token type List<? extends Long> makes Gson read each element as a Long, so "[3,7]" gives
     * 3L and 7L.
     */
    public final List<Long> jsonToLongList(String longListJson) {
        List<Long> longList = null;
        if (longListJson != null) {
            try {
                longList = new Gson().fromJson(longListJson, new LongListFromJsonTypeToken().getType());
            }
            catch (JsonSyntaxException exception) {
                timber.log.Timber.d("Exception while converting longList to list of Long. Message: " + exception.getMessage());
            }
        }

        // Null, empty or unparseable input all end up at kotlin.collections.CollectionsKt.emptyList().
        return (longList != null) ? longList : kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Mirrors jsonToLongList for String elements; a JSON null inside the array, as in "[null]",
     * stays a null entry in the list.
     */
    public final List<String> jsonToStringList(String stringListJson) {
        List<String> stringList = null;
        if (stringListJson != null) {
            try {
                stringList = new Gson().fromJson(stringListJson, new StringListFromJsonTypeToken().getType());
            }
            catch (JsonSyntaxException exception) {
                timber.log.Timber.d("Exception while converting stringList to list of Strings. Message: " + exception.getMessage());
            }
        }

        return (stringList != null) ? stringList : kotlin.collections.CollectionsKt.emptyList();
    }
}

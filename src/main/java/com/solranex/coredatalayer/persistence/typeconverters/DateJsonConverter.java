package com.solranex.coredatalayer.persistence.typeconverters;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;

import java.util.Date;

public final class DateJsonConverter {
    public static final DateJsonConverter instance = new DateJsonConverter();
    private DateJsonConverter() {
    }

    /**
     * Gson writes a formatted date text with milliseconds and zone offset, not epoch millis, so
     * the output differs from DateLongConverter. A null date becomes the text "null".
     */
    public static final String dateToJson(Date date) {
        String json = null;
        try {
            json = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create().toJson(date, new TypeToken<Date>(){}.getType());
        } catch (JsonIOException ex) {
            timber.log.Timber.d("Exception while converting Date to string");
        }

        return json;
    }

    /**
     * Null or empty input returns null, and so does a caught t.
     */
    public static final Date jsonToDate(String json) {
        Date date = null;
        try {
            date = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create().fromJson(json, new TypeToken<Date>(){}.getType());
        } catch (JsonSyntaxException ex) {
            timber.log.Timber.d("Exception while converting date to Date. Message: " + ex.getMessage());
        }

        return date;
    }
}

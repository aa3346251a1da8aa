package com.cynetor.vncoredata.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.cynetor.vncoredata.data.http.PercentEncode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by the data classes: null-safe JSON reads, strings, dates, serialization to
 * Base64, distances and the UI thread.
 */
public class Utils {

    public static class Crypto {

        /**
         * Java-serializes the object and returns the bytes as Base64, or null when it cannot be
         * serialized.
         */
        public static String toBase64String(Serializable object) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(object);
                out.close();
                return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            } catch (Exception e) {
                CyneTorLog.e("Utils", "Serialization failed", e);
                return null;
            }
        }

        /**
         * Reverses toBase64String. Returns null for text that does not hold a serialized object.
         */
        public static Object toObject(String base64) {
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(base64, Base64.NO_WRAP)));
                try {
                    return in.readObject();
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                CyneTorLog.e("Utils", "Deserialization failed", e);
                return null;
            }
        }
    }

    public static class DateTime {

        /**
         * Null-safe order of two dates; a null date comes first.
         */
        public static int compare(Date first, Date second) {
            if (first == null) return second == null ? 0 : -1;
            if (second == null) return 1;
            return first.compareTo(second);
        }

        /**
         * Today at the given time of day, written "HH:mm:ss" or "HH:mm". Null when the text is
         * neither.
         */
        public static Date getCurrentDateFromTime(String time) {
            for (String pattern : new String[]{"HH:mm:ss", "HH:mm"}) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                    format.setLenient(false);
                    Calendar parsed = Calendar.getInstance();
                    parsed.setTime(format.parse(time));
                    Calendar result = Calendar.getInstance();
                    result.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
                    result.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
                    result.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
                    result.set(Calendar.MILLISECOND, 0);
                    return result.getTime();
                } catch (ParseException e) {
                    // try the next pattern
                }
            }
            return null;
        }

        public static String getFormatedDate(Date date, String pattern) {
            if (date == null) return null;
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        }

        /**
         * The start of today in the device's time zone.
         */
        public static Date midnightDate() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
    }

    public static class JSON {

        private static final String[] ISO_PATTERNS = {
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"
        };

        /**
         * Follows a dotted path such as "a.b.c" through nested objects. Null when any step is
         * missing.
         */
        public static Object getValueFrom(JSONObject json, String path) {
            if (json == null || path == null) return null;
            Object current = json;
            for (String key : path.split("\\.")) {
                if (!(current instanceof JSONObject)) return null;
                current = opt((JSONObject) current, key, null);
            }
            return current;
        }

        /**
         * A new object with the keys of base, overridden by those of override. Either side may be
         * null; both null gives null.
         */
        public static JSONObject merge(JSONObject base, JSONObject override) {
            if (base == null && override == null) return null;
            JSONObject result = new JSONObject();
            try {
                for (JSONObject source : new JSONObject[]{base, override}) {
                    if (source == null) continue;
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        result.put(key, source.get(key));
                    }
                }
            } catch (JSONException e) {
                CyneTorLog.e("Utils", "Merge failed", e);
            }
            return result;
        }

        /**
         * The value under key, or the default when the key is missing or holds JSON null.
         */
        public static Object opt(JSONObject json, String key, Object defaultValue) {
            if (json == null || key == null) return defaultValue;
            Object value = json.opt(key);
            return (value == null || value == JSONObject.NULL) ? defaultValue : value;
        }

        public static boolean optBoolean(JSONObject json, String key, boolean defaultValue) {
            Object value = opt(json, key, null);
            if (value instanceof Boolean) return (Boolean) value;
            if (value instanceof String) {
                if ("true".equalsIgnoreCase((String) value)) return true;
                if ("false".equalsIgnoreCase((String) value)) return false;
            }
            if (value instanceof Number) return ((Number) value).intValue() != 0;
            return defaultValue;
        }

        public static double optDouble(JSONObject json, String key, double defaultValue) {
            Object value = opt(json, key, null);
            if (value instanceof Number) return ((Number) value).doubleValue();
            if (value instanceof String) {
                try {
                    return Double.parseDouble((String) value);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
            return defaultValue;
        }

        public static float optFloat(JSONObject json, String key, float defaultValue) {
            return (float) optDouble(json, key, defaultValue);
        }

        public static int optInt(JSONObject json, String key, int defaultValue) {
            Object value = opt(json, key, null);
            if (value instanceof Number) return ((Number) value).intValue();
            if (value instanceof String) {
                try {
                    return (int) Double.parseDouble((String) value);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
            return defaultValue;
        }

        /**
         * Reads an ISO 8601 date such as "2020-05-01T18:30:00.000-04:00" or "…Z".
         */
        public static Date optIsoDate(JSONObject json, String key, Date defaultValue) {
            String text = optString(json, key, null);
            if (text == null) return defaultValue;
            for (String pattern : ISO_PATTERNS) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                    format.setLenient(false);
                    return format.parse(text);
                } catch (ParseException e) {
                    // try the next pattern
                }
            }
            return defaultValue;
        }

        /**
         * The array's entries as strings; an empty list for a null array.
         */
        public static List<String> optList(JSONArray array) {
            List<String> result = new ArrayList<>();
            if (array == null) return result;
            for (int i = 0; i < array.length(); i++) {
                Object value = array.opt(i);
                if (value != null && value != JSONObject.NULL) result.add(value.toString());
            }
            return result;
        }

        /**
         * The parts of a text split at the separator, trimmed, without empty parts.
         */
        public static List<String> optList(String text, String separator) {
            List<String> result = new ArrayList<>();
            if (text == null) return result;
            for (String part : text.split(java.util.regex.Pattern.quote(separator))) {
                if (part.trim().length() > 0) result.add(part.trim());
            }
            return result;
        }

        public static Set<String> optSet(JSONObject json, String key, Set<String> defaultValue) {
            Object value = opt(json, key, null);
            if (!(value instanceof JSONArray)) return defaultValue;
            return new HashSet<>(optList((JSONArray) value));
        }

        public static String optString(JSONObject json, String key, String defaultValue) {
            Object value = opt(json, key, null);
            return value != null ? value.toString() : defaultValue;
        }

        /**
         * An array under key as a list of strings. A single string counts as a list of one.
         */
        public static ArrayList<String> optStringList(JSONObject json, String key, ArrayList<String> defaultValue) {
            Object value = opt(json, key, null);
            if (value instanceof JSONArray) return new ArrayList<>(optList((JSONArray) value));
            if (value instanceof String) {
                ArrayList<String> single = new ArrayList<>();
                single.add((String) value);
                return single;
            }
            return defaultValue;
        }

        /**
         * A host or base URL, with a trailing "/" added so that paths can be appended to it.
         */
        public static String optUrl(JSONObject json, String key, String defaultValue) {
            String url = optString(json, key, null);
            if (Str.isEmpty(url)) return defaultValue;
            return url.endsWith("/") ? url : url + "/";
        }
    }

    public static class Location {

        private static final double EARTH_RADIUS_KM = 6371.0;

        /**
         * Great-circle distance in kilometres between two points.
         */
        public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
            double dLat = Math.toRadians(lat2 - lat1);
            double dLng = Math.toRadians(lng2 - lng1);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                    * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }

        /**
         * A copy whose coordinates JSON can hold: NaN and infinite values become 0.
         */
        public static android.location.Location getJsonFriendlyLocation(android.location.Location location) {
            android.location.Location result = new android.location.Location(location);
            if (!isFinite(result.getLatitude())) result.setLatitude(0);
            if (!isFinite(result.getLongitude())) result.setLongitude(0);
            if (!isFinite(result.getAltitude())) result.setAltitude(0);
            return result;
        }

        private static boolean isFinite(double value) {
            return !Double.isNaN(value) && !Double.isInfinite(value);
        }
    }

    public static class Str {

        public static boolean equals(String first, String second) {
            return first == null ? second == null : first.equals(second);
        }

        /**
         * A US dollar amount such as "$4.50".
         */
        public static String formatPrice(Number value) {
            if (value == null) return null;
            return NumberFormat.getCurrencyInstance(Locale.US).format(value);
        }

        public static boolean isEmpty(String value) {
            return value == null || value.length() == 0;
        }

        public static boolean isNotEmpty(String value) {
            return !isEmpty(value);
        }

        /**
         * The length, 0 for null.
         */
        public static int lenght(String value) {
            return value == null ? 0 : value.length();
        }

        public static String removeNonAsciiChars(String value) {
            return value == null ? null : value.replaceAll("[^\\x00-\\x7F]", "");
        }
    }

    public static class Thread {

        public static void runOnUiThread(Context context, Runnable runnable) {
            new Handler(context.getMainLooper()).post(runnable);
        }
    }

    public static class Url {

        private static final PercentEncode RFC_3986 = new PercentEncode(PercentEncode.ENCODE_OAUTH, false);

        /**
         * Percent-encodes everything but the RFC 3986 unreserved characters; null stays null.
         */
        public static String encodeRfc(String value) {
            return value == null ? null : RFC_3986.encode(value);
        }
    }
}

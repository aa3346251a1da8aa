/*
 * The servers' stand-in: small helpers over Gson's JSON tree shared by the commerce platform, ride
 * reservation and game services: reading a field with a default, copying, finding in an array,
 * and applying the JSON-Patch operations (add, replace, remove) that the app sends to change a
 * guest's profile.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class JsonDocs {

    private JsonDocs() {
    }

    /** The text of a field, or the given default when it is absent or null. */
    static String str(JsonObject object, String name, String otherwise) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? otherwise : value.getAsString();
    }

    static String str(JsonObject object, String name) {
        return str(object, name, null);
    }

    static boolean bool(JsonObject object, String name, boolean otherwise) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? otherwise : value.getAsBoolean();
    }

    static int integer(JsonObject object, String name, int otherwise) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? otherwise : value.getAsInt();
    }

    static BigDecimal decimal(JsonObject object, String name, BigDecimal otherwise) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? otherwise : value.getAsBigDecimal();
    }

    /** The object under a field, or null. */
    static JsonObject obj(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    /** The array under a field; an absent one is added empty, so callers can add to it. */
    static JsonArray arr(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || !value.isJsonArray()) {
            JsonArray array = new JsonArray();
            object.add(name, array);
            return array;
        }
        return value.getAsJsonArray();
    }

    /** The objects of an array (non-objects skipped). */
    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                if (element.isJsonObject()) {
                    list.add(element.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** The first object of the array whose field has this text value, or null. */
    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonObject item : objects(array)) {
            if (value != null && value.equals(str(item, field))) {
                return item;
            }
        }
        return null;
    }

    /** Removes the objects of the array whose field has this text value; true when one was removed. */
    static boolean removeWhere(JsonArray array, String field, String value) {
        boolean removed = false;
        for (int i = array.size() - 1; i >= 0; i--) {
            JsonElement element = array.get(i);
            if (element.isJsonObject() && value != null && value.equals(str(element.getAsJsonObject(), field))) {
                array.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /**
     * A day of the seed data: an ISO date, or one relative to the day the stand-in seeds ("today",
     * "today+30", "today-7"), so seeded tickets and bookings stay current.
     */
    static java.time.LocalDate day(String text) {
        java.util.regex.Matcher relative = java.util.regex.Pattern.compile("today([+-]\\d+)?").matcher(text);
        if (relative.matches()) {
            return java.time.LocalDate.now(StandIn.clock()).plusDays(relative.group(1) == null ? 0 : Long.parseLong(relative.group(1)));
        }
        return java.time.LocalDate.parse(text.substring(0, 10));
    }

    /** A time of the seed data: a day as day() reads it, then "T" and the time, e.g. "today-2T12:31:00.000Z". */
    static String dateTime(String text) {
        int t = text.indexOf('T');
        return day(text.substring(0, t)) + text.substring(t);
    }

    static JsonObject copy(JsonObject object) {
        return object == null ? null : object.deepCopy();
    }

    static JsonPrimitive money(BigDecimal amount) {
        return new JsonPrimitive(amount.setScale(2, java.math.RoundingMode.HALF_UP));
    }

    /**
     * Applies JSON-Patch operations (RFC 6902's add, replace and remove; paths such as
     * "/comm_prefs/email_offers_promos" or "/emails/0/email_address") to the document in place.
     * Refuses the call with 400 when an operation can't apply.
     */
    static void patch(JsonObject document, JsonElement operations) {
        if (operations == null || !operations.isJsonArray()) {
            throw Reply.refuse(400, "a list of patch operations is expected");
        }
        for (JsonObject operation : objects(operations.getAsJsonArray())) {
            String op = str(operation, "op", "");
            String path = str(operation, "path", "");
            JsonElement value = operation.has("value") ? operation.get("value") : JsonNull.INSTANCE;
            String[] parts = path.replaceFirst("^/", "").split("/");
            if (path.isEmpty() || parts.length == 0) {
                throw Reply.refuse(400, "patch path missing");
            }
            JsonElement parent = document;
            for (int i = 0; i < parts.length - 1; i++) {
                JsonElement next = child(parent, unescape(parts[i]));
                if (next == null || next.isJsonNull()) {
                    if (!"add".equals(op) || !parent.isJsonObject()) {
                        throw Reply.refuse(400, "no " + path);
                    }
                    next = new JsonObject();
                    parent.getAsJsonObject().add(unescape(parts[i]), next);
                }
                parent = next;
            }
            String last = unescape(parts[parts.length - 1]);
            switch (op) {
                case "add":
                case "replace":
                    if (parent.isJsonObject()) {
                        if ("replace".equals(op) && !parent.getAsJsonObject().has(last)) {
                            throw Reply.refuse(400, "nothing to replace at " + path);
                        }
                        parent.getAsJsonObject().add(last, value.deepCopy());
                    } else if (parent.isJsonArray()) {
                        JsonArray array = parent.getAsJsonArray();
                        if ("-".equals(last)) {
                            array.add(value.deepCopy());
                        } else if ("add".equals(op)) {
                            int at = index(last, array.size() + 1);
                            List<JsonElement> rest = new ArrayList<>();
                            while (array.size() > at) {
                                rest.add(0, array.remove(array.size() - 1));
                            }
                            array.add(value.deepCopy());
                            rest.forEach(array::add);
                        } else {
                            array.set(index(last, array.size()), value.deepCopy());
                        }
                    } else {
                        throw Reply.refuse(400, "cannot change " + path);
                    }
                    break;
                case "remove":
                    if (parent.isJsonObject() && parent.getAsJsonObject().has(last)) {
                        parent.getAsJsonObject().remove(last);
                    } else if (parent.isJsonArray()) {
                        parent.getAsJsonArray().remove(index(last, parent.getAsJsonArray().size()));
                    } else {
                        throw Reply.refuse(400, "nothing to remove at " + path);
                    }
                    break;
                default:
                    throw Reply.refuse(400, "unsupported patch operation " + op);
            }
        }
    }

    private static JsonElement child(JsonElement parent, String key) {
        if (parent.isJsonObject()) {
            return parent.getAsJsonObject().get(key);
        }
        if (parent.isJsonArray()) {
            JsonArray array = parent.getAsJsonArray();
            return array.get(index(key, array.size()));
        }
        return null;
    }

    private static int index(String key, int size) {
        try {
            int index = Integer.parseInt(key);
            if (index >= 0 && index < size) {
                return index;
            }
        } catch (NumberFormatException notIndex) {
            // refused below
        }
        throw Reply.refuse(400, "no element " + key);
    }

    private static String unescape(String part) {
        return part.replace("~1", "/").replace("~0", "~");
    }
}

/*
 * Converts response models to and from JSON with Gson. The static fromJson parses a string into a
 * requested class through a Gson that has a fail-safe deserializer registered for that class, so
 * bad input yields null instead of an exception. The instance methods serialize the object itself,
 * keeping declared field names, writing null fields and optionally pretty-printing. The nested
 * classes hold the lenient reading logic that the Gson instances use.
 */
package com.solranex.uprnetworking.response;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;

public abstract class GsonObject implements Serializable {

    private static final String TAG = GsonObject.class.getSimpleName();

    /**
     * Stateless, so one static instance can serve any Gson it is registered with.
     */
    private static final JsonDeserializer<String> failSafeStringJsonDeserializer = new FailSafeStringJsonDeserializer();

    private static final JsonDeserializer<Object> failSafeJsonDeserializer = new FailSafeJsonDeserializer();

    /**
     * Builds a new Gson on each call. A null json returns null without parsing, and malformed text
     * caught as JsonSyntaxException also ends as null.
     */
    public static <T> T fromJson(final String json, final Class<T> _kClass) {
        T t = null;
        if (json != null) {
            try {
                t = new GsonBuilder()
                    .registerTypeAdapter(_kClass, failSafeJsonDeserializer)
                    .create()
                    .fromJson(json, _kClass);
            } catch (final JsonSyntaxException e) {
                // unparseable input yields null
            }
        }
        return t;
    }

    /**
     * @return a json representation of this object
     */
    public String toJson() {
        return toJsonString(false);
    }

    public String toJsonString(final boolean isPrettyPrint) {
        final GsonBuilder gsonBuilder = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .serializeNulls();

        if (isPrettyPrint) {
            gsonBuilder.setPrettyPrinting();
        }

        return gsonBuilder
            .create()
            .toJson(this);
    }

    @Override
    public String toString() {
        return toJsonString(true);
    }

    /**
     * Deserializes the element with a plain Gson instance and returns null instead of
     * throwing when that fails.
     */
    private final static class FailSafeJsonDeserializer implements JsonDeserializer<Object> {
        /**
         * A plain Gson without the registered deserializer, so deserializing here does not
         * re-enter this class and recurse.
         */
        final Gson gson = new Gson();

        @Override
        public Object deserialize(
            final JsonElement jsonElement,
            final Type type,
            final JsonDeserializationContext jsonDeserializationContext
        )
            throws JsonParseException {

            try {
                // The element is printed back to text and parsed again. Any failure becomes null:
                // reading {"statusCode":"abc"} as StatusCodeResponse fails on the int field and
                // returns null rather than throwing.
                return gson.fromJson(jsonElement.toString(), type);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Returns the string value of a primitive element, or null for any other element.
     */
    private final static class FailSafeStringJsonDeserializer implements JsonDeserializer<String> {
        @Override
        public String deserialize(
            final JsonElement jsonElement,
            final Type type,
            final JsonDeserializationContext jsonDeserializationContext
        )
            throws JsonParseException {
            if (!(jsonElement.isJsonPrimitive())) {
                return null;
            }

            final JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
            // A number 12 yields "12" and true yields "true"; objects and arrays were already
            // turned into null above.
            return jsonPrimitive.getAsString();
        }
    }

    /**
     * Reads each value into a JsonElement tree first and hands that tree to the delegate
     * adapter; a failed read passes a null tree on instead of throwing.
     */
    private static class ItemTypeAdapterFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(
            final Gson mGson,
            final TypeToken<T> type
        ) {

            // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
            // otherwise use, and the wrapper does not wrap itself.
            final TypeAdapter<T> delegate = mGson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> elementAdapter = mGson.getAdapter(JsonElement.class);

            // nullSafe writes a null value as JSON null and reads a JSON null as null without
            // calling read.
            return new TypeAdapter<T>() {
                @Override
                public void write(
                    final JsonWriter jsonWriter,
                    final T value
                ) throws IOException {
                    delegate.write(jsonWriter, value);
                }

                @Override
                public T read(final JsonReader in) throws IOException {
                    JsonElement tree = null;

                    try {
                        // If reading the tree throws IOException, tree stays null and the delegate
                        // still runs with it.
                        tree = elementAdapter.read(in);
                    } catch (IOException e) {
                        // ignored; the delegate receives a null tree
                    }

                    return delegate.fromJsonTree(tree);
                }
            }.nullSafe();
        }
    }
}

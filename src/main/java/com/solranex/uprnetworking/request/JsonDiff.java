/*
 * Produces a list of JSON-Patch-style operations that turn an old JSON object into a new one,
 * walking only the keys of the new object. A key found only in the old object produces no
 * operation, so no removal is ever emitted. diffObjects and diffWithJson parse both sides into
 * JsonObjects before calling diff, and they return null if that parsing or the diff throws.
 */
package com.solranex.uprnetworking.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class JsonDiff
{
    /**
     * One patch step serialized as op, path and value, where value holds the new side's
     * JsonElement unchanged.
     */
    public static class PatchOperation extends GsonObject
    {
        @SerializedName(value = "op")
        String op;

        @SerializedName(value = "path")
        String path;

        @SerializedName(value = "value")
        Object value;

        PatchOperation(String operation, String path, Object value)
        {
            this.op = operation;
            this.path = path;
            this.value = value;
        }

    }


    /**
     * Nested objects recurse with an extended path prefix; for example, key "b" inside "a" gives
     * "/a/b". If the old side has no object at that key, the whole new object becomes one "add",
     * or one "replace" when the key holds another value.
     */
    private static void collectDiffs(JsonObject oldObj, JsonObject newObj, ArrayList<PatchOperation> diffs, String prefix)
    {
        // A null old object counts as having no keys, so every new key becomes an "add" and the
        // oldObj.get comparison below is never reached.
        Set<String> oldKeys = (oldObj != null) ? oldObj.keySet() : Collections.emptySet();

        JsonObject subOldObj;

        for (String key : newObj.keySet())
        {
            if (newObj.get(key).isJsonObject())
            {
                subOldObj = null;

                if (oldObj != null)
                {
                    JsonElement element = oldObj.get(key);

                    // An old value that is JSON null, a primitive or an array is not recursed
                    // into; the new object replaces it whole.
                    if (element != null && !element.isJsonNull() && element.isJsonObject())
                    {
                        subOldObj = oldObj.getAsJsonObject(key);
                    }
                }

                if (subOldObj == null)
                {
                    diffs.add(new PatchOperation(oldKeys.contains(key) ? "replace" : "add", prefix + "/" + key, newObj.get(key)));
                }
                else
                {
                    collectDiffs(subOldObj, newObj.getAsJsonObject(key), diffs, prefix + "/" + key);
                }
            }
            else
            {
                // Primitives, arrays and JSON null are compared by JsonElement equality, so [1,2]
                // changed to [1,3] gives one "replace" of the whole array.
                if (!oldKeys.contains(key))
                {
                    diffs.add(new PatchOperation("add", prefix + "/" + key, newObj.get(key)));
                }
                else if (!newObj.get(key).equals(oldObj.get(key)))
                {
                    diffs.add(new PatchOperation("replace", prefix + "/" + key, newObj.get(key)));
                }
            }

        }
    }


    public static List<PatchOperation> diff(JsonObject oldJson, JsonObject newJson)
    {
        ArrayList<PatchOperation> diffs = new ArrayList<>();
        // The empty prefix makes top-level paths such as "/name".
        collectDiffs(oldJson, newJson, diffs,"");

        return diffs;
    }

    public static List<PatchOperation> diffObjects(GsonObject oldObj, GsonObject newObj)
    {
        List<PatchOperation> operations = null;

        try {
            // Throws, is caught and returns null if either object is null or either side
            // serializes to something other than a JSON object, such as an array.
            operations = diff(JsonParser.parseString(oldObj.toJson()).getAsJsonObject(), JsonParser.parseString(newObj.toJson()).getAsJsonObject());
        }
        catch (Exception e)
        {
            Timber.e(e);
        }

        return operations;
    }

    public static List<PatchOperation> diffWithJson(String oldObjJson, Object newObj)
    {
        List<PatchOperation> operations = null;

        try {
            // The new side is serialized with a fresh default Gson, while the old side must
            // already be a JSON object string.
            operations = diff(JsonParser.parseString(oldObjJson).getAsJsonObject(), JsonParser.parseString(new Gson().toJson(newObj)).getAsJsonObject());
        }
        catch (Exception e)
        {
            Timber.e(e);
        }

        return operations;
    }

}

/*
 * Wraps a JSON object: the constructor keeps the original and copies each top-level key into
 * mapData, and toJson writes the original back under one key. Both fields are transient, so
 * default serialization restores neither.
 */
package com.cynetor.vncoredata;

import com.cynetor.vncoredata.utils.Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEntity implements Serializable {

    protected transient Map<String, Object> mapData;
    private transient JSONObject initialJSONData;

    public BaseEntity(JSONObject jsonData) {
        initialJSONData = jsonData;
        mapData = new HashMap<String, Object>();
        fillMapData();
    }

    protected void fillMapData() {
        if (initialJSONData == null) return;
        Iterator<String> fieldNames = initialJSONData.keys();

        while (fieldNames.hasNext()) {
            String fieldName = fieldNames.next();
            Object fieldVal = Utils.JSON.opt(initialJSONData, fieldName, null);
            // Values that Utils.JSON.opt returns as null become empty strings, so mapData holds no
            // nulls.
            mapData.put(fieldName, fieldVal == null ? "" : fieldVal);
        }
    }

    public JSONObject getInitialJSONData() {
        return initialJSONData;
    }

    public Map<String, Object> getMapData() {
        return mapData;
    }

    public JSONObject toJson() {
        JSONObject mainObj = new JSONObject();

        try {

            Object initialJSONDataToSave = initialJSONData != null ? initialJSONData : null;
            // org.json's put removes the key when the value is null, so a null source yields an
            // empty object.
            mainObj.put("initialJSONData", initialJSONDataToSave);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mainObj;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

}

package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * NutritionData.
 */
public class NutritionData extends BaseEntity {

    /**
     * Keys of the labels that are set to true.
     */
    public java.util.List<String> labels = new ArrayList<String>();

    /**
     * Class for nutrition details.
     */
    public NutritionDetail.List nutritionDetails;

    /**
     * Constructor with JSON.
     *
     * @param jsonObject JSONObject instance
     */
    public NutritionData(JSONObject jsonObject) {
        super(jsonObject);

        this.labels = getLabels(jsonObject.optJSONObject("labels"));
        this.nutritionDetails = NutritionDetail.List.fromJSON(jsonObject.optJSONArray("nutritional_values"));
    }

    /**
     * Return the list of labels from the labelJson.
     */
    private java.util.List<String> getLabels(JSONObject labelJson) {
        java.util.List<String> results = new ArrayList<String>();

        if (labelJson != null) {
            try {
                Iterator<?> it = labelJson.keys();

                while (it.hasNext()) {
                    String key = (String) it.next();
                    Object value = labelJson.get(key);

                    if (value instanceof Boolean) {
                        if ((Boolean) value) {
                            results.add(key);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return results;
    }

    /**
     * Restore an instance from the serialized data in the JSONObject.
     */
    public static NutritionData restoreFromJson(JSONObject jsonObject) {
        // Sanity check.
        if (jsonObject == null) {
            return null;
        }

        // Check for the available information.
        String jsonStr = Utils.JSON.optString(jsonObject, "data", null);
        return (jsonStr != null) ? (NutritionData) Utils.Crypto.toObject(jsonStr) : null;
    }

    /**
     * Generate JSON object for this class.
     */
    @Override
    public JSONObject toJson() {
        // Generate string buffer of underlying class.
        String base64Buffer = Utils.Crypto.toBase64String(this);

        // Generate JSON Object for this.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", base64Buffer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Class for the specific data.
     */
    public static class NutritionDetail implements Serializable {

        /**
         * Readable name of this value.
         */
        public String displayName;

        /**
         * Display value.
         */
        public String displayValue;

        /**
         * Name identifier Google Fit.
         */
        public String gfIdentifierName;

        /**
         * Unit identifier Google Fit.
         */
        public String gfIdentifierUnit;

        /**
         * Value identifier Google Fit.
         */
        public double gfIdentifierValue;

        /**
         * Load data with the JSON.
         *
         * @param jsonObject JSONObject instance
         */
        public NutritionDetail(JSONObject jsonObject) {

            this.displayName = Utils.JSON.optString(jsonObject, "name", null);
            this.displayValue = Utils.JSON.optString(jsonObject, "display", null);

            JSONObject gFitObject = jsonObject.optJSONObject("sync_google_fit");
            if (gFitObject != null) {
                this.gfIdentifierName = Utils.JSON.optString(gFitObject, "name", null);
                this.gfIdentifierUnit = Utils.JSON.optString(gFitObject, "unit", null);
                this.gfIdentifierValue = Utils.JSON.optDouble(gFitObject, "value", 0.0);
            }
        }

        /**
         * List of nutrition detail.
         */
        public static class List extends ArrayList<NutritionDetail> {
            /**
             * Default serial version.
             */
            private static final long serialVersionUID = 1L;

            /**
             * Constructor with a JSON Array.
             *
             * @param jsonArray Json Array
             */
            protected List(JSONArray jsonArray) {
                super();

                load(jsonArray);
            }

            /**
             * Instantiate a nutrition detail list with the JSONArray provided.
             *
             * @param jsonArray JSONArray instance to parse from
             *
             * @return Parsed list instance or null
             */
            protected static List fromJSON(JSONArray jsonArray) {
                return (jsonArray != null) ? new List(jsonArray) : null;
            }

            /**
             * Parse and load data from the provided json array.
             *
             * @param jsonArray JSONArray instance
             */
            protected void load(JSONArray jsonArray) {
                this.clear();
                int count = (jsonArray != null) ? jsonArray.length() : 0;
                for (int i = 0; i < count; i++) {
                    add(new NutritionDetail(jsonArray.optJSONObject(i)));
                }
            }
        }

    }
}

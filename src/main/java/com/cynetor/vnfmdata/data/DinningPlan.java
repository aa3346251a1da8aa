/*
 * Holds one dining plan as plain fields plus the full source JSON kept as a string. Serializable
 * only needs to store a string, and callers can still recover the whole object on demand. create
 * reads the fields from a JSON object, and the nested List builds plans from a JSON array.
 */
package com.cynetor.vnfmdata.data;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DinningPlan implements Serializable {
    private String id;
    private String name;
    private String type;
    private String couponCode;
    private int year;
    /**
     * Text of the whole source object, taken from toString in create. It is parsed again on each
     * getJsonData call.
     */
    private String jsonData;

    public DinningPlan(String id, String name, String type, String couponCode, int year, String jsonData) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.couponCode = couponCode;
        this.year = year;
        this.jsonData = jsonData;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public int getYear() {
        return year;
    }

    /**
     * Returns a freshly parsed JSONObject on every call, so edits to the result do not change this
     * plan. If the stored text fails to parse, the error is printed and null is returned.
     */
    public JSONObject getJsonData() {
        if (jsonData == null)
            return  null;
        try {
            return new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The org.json optString and optInt calls return "" and 0 for missing keys. A plan built from
     * {} therefore has empty strings and year 0, not nulls.
     */
    public static DinningPlan create(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;

        String planId = jsonObject.optString("id");
        String planName = jsonObject.optString("name");
        // The value of "diningPlanType" becomes the plan's type.
        String tipMethod = jsonObject.optString("diningPlanType");
        String couponCode = jsonObject.optString("couponCode");
        int year = jsonObject.optInt("year");

        return new DinningPlan(planId, planName, tipMethod, couponCode, year, jsonObject.toString());
    }

    public static class List extends ArrayList<DinningPlan> {
        private static final long serialVersionUID = 1;

        public List() {

        }

        /**
         * Entries that are not JSON objects are skipped. An array like [{...}, 5, {...}] yields
         * two plans.
         */
        private List(JSONArray jsonArray) {
            final int numItems = jsonArray != null ? jsonArray.length() : 0;
            for (int i = 0; i < numItems; ++i) {
                JSONObject item = jsonArray.optJSONObject(i);
                DinningPlan dp = item != null ? DinningPlan.create(item): null;
                if (dp != null) {
                    add(dp);
                }
            }
        }

        /**
         * A null array gives null rather than an empty list.
         */
        public static List fromJSON(final JSONArray jsonArray) {
            return jsonArray != null ? new List(jsonArray) : null;
        }
    }
}

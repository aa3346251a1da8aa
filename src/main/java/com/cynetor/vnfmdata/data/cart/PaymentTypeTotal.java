/*
 * Holds the tax and total, in cents, for one payment type and reads it from two json shapes:
 * createFromJson takes snake_case server json and keeps it as the base entity's initial data,
 * while toJson writes camelCase keys on top of the base entity's json and restoreFromJson reads
 * those keys back along with an "initialJSONData" object. List applies the same two paths to
 * arrays and writes arrays through each item's toJson.
 */
package com.cynetor.vnfmdata.data.cart;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentTypeTotal extends BaseEntity {

    private String paymentType;
    private int taxAmountInCents;
    private int totalAmountInCents;

    public PaymentTypeTotal(JSONObject initialJSONData, String paymentType, int taxAmountInCents, int totalAmountInCents) {
        super(initialJSONData);
        this.paymentType = paymentType;
        this.taxAmountInCents = taxAmountInCents;
        this.totalAmountInCents = totalAmountInCents;
    }

    public static PaymentTypeTotal createFromJson(JSONObject data) {
        PaymentTypeTotal result = null;
        if (data != null) {
            String paymentType = data.optString("payment_type");
            // Missing amounts default to 0, so an absent total cannot be told apart from a zero
            // one.
            int taxAmountInCents = data.optInt("tax_amount_in_cents", 0);
            int totalAmountInCents = data.optInt("total_amount_in_cents", 0);
            result = new PaymentTypeTotal(data, paymentType, taxAmountInCents, totalAmountInCents);
        }
        return result;
    }

    public static PaymentTypeTotal restoreFromJson(JSONObject json) {
        if (json == null) return null;

        JSONObject initialJSONData = json.optJSONObject("initialJSONData");
        // Passes null as the fallback for the payment type, the counterpart of toJson writing
        // JSONObject.NULL when the type is null.
        String paymentType = Utils.JSON.optString(json, "paymentType", null);
        int taxAmountInCents = json.optInt("taxAmountInCents", 0);
        int totalAmountInCents = json.optInt("totalAmountInCents", 0);
        return new PaymentTypeTotal(initialJSONData, paymentType, taxAmountInCents, totalAmountInCents);
    }

    public String getPaymentType() {
        return paymentType;
    }

    public int getTaxAmountInCents() {
        return taxAmountInCents;
    }

    public int getTotalAmountInCents() {
        return totalAmountInCents;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        // If the base entity yields no json, the fields still get written to a fresh object.
        if (json == null) json = new JSONObject();

        try {
            json.put("paymentType", this.paymentType != null ? this.paymentType : JSONObject.NULL);
            json.put("taxAmountInCents", this.taxAmountInCents);
            json.put("totalAmountInCents", this.totalAmountInCents);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return json;
    }

    public static class List extends ArrayList<PaymentTypeTotal> {

        private static final long serialVersionUID = 1L;

        public List() {
        }

        private List(JSONArray json) {
            int jsonSize = json != null ? json.length() : 0;
            for (int i = 0; i < jsonSize; i++) {
                JSONObject data = json.optJSONObject(i);
                PaymentTypeTotal entity = data != null ? PaymentTypeTotal.createFromJson(data) : null;
                if (entity != null) {
                    add(entity);
                }
            }
        }

        public static List fromJSON(JSONArray json) {
            return json != null ? new List(json) : null;
        }

        public static List restoreFromJson(JSONArray json) {
            if (json == null) return null;

            List result = new List();
            for (int i = 0; i < json.length(); i++) {
                // Unlike the private constructor, this keeps every index: a non-object element
                // gives a null from optJSONObject, restoreFromJson turns that into a null entry,
                // and the entry is added anyway.
                result.add(PaymentTypeTotal.restoreFromJson(json.optJSONObject(i)));
            }

            return result;
        }

        public JSONArray toJson() {
            JSONArray json = new JSONArray();
            for (PaymentTypeTotal item : this) {
                // Each entry is written in the camelCase form that restoreFromJson reads back.
                json.put(item.toJson());
            }
            return json;
        }
    }
}

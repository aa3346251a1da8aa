/*
 * Holds one payment type's transaction total parsed from snake_case server json, keeping the
 * amount both in cents and as a float of whole units used for price formatting. List turns a json
 * array into these entries.
 */
package com.cynetor.vnfmdata.data.cart;

import com.cynetor.vncoredata.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentTransactionTotal implements Serializable {

    private String paymentType;
    private float totalAmount;
    private int totalAmountInCents;

    public PaymentTransactionTotal(String paymentType, int totalAmountInCents) {
        this.paymentType = paymentType;
        this.totalAmountInCents = totalAmountInCents;
        // Derived once here: 1250 cents becomes 12.5; zero or negative cents give 0.
        this.totalAmount = this.totalAmountInCents > 0 ? this.totalAmountInCents / 100.0f : 0;
    }

    private static PaymentTransactionTotal formJson(JSONObject json) {
        String paymentType = json.optString("payment_type");
        // Under org.json's opt defaults a missing amount reads as 0 and a missing payment_type as
        // an empty string.
        int totalAmountInCents = json.optInt("total_amount_in_cents");
        return new PaymentTransactionTotal(paymentType, totalAmountInCents);
    }

    public String getPaymentType() {
        return paymentType;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public int getTotalAmountInCents() {
        return totalAmountInCents;
    }

    public String getTotalAmountText() {
        return Utils.Str.formatPrice(getTotalAmount());
    }

    public static class List extends ArrayList<PaymentTransactionTotal> {

        public List() {
        }

        private List(JSONArray json) {
            int jsonSize = json != null ? json.length() : 0;
            for (int i = 0; i < jsonSize; i++) {
                JSONObject data = json.optJSONObject(i);
                // Array elements that are not json objects are skipped, so the list can be shorter
                // than the array.
                PaymentTransactionTotal entity = data != null ? PaymentTransactionTotal.formJson(data) : null;
                if (entity != null) {
                    add(entity);
                }
            }
        }

        public static List fromJSON(JSONArray json) {
            // A null array gives null, not an empty list.
            return json != null ? new List(json) : null;
        }
    }
}

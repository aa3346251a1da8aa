/*
 * Holds the cart's money summary in cents along with rates, nutrition data and per-payment-type
 * totals. createFromJson reads snake_case server json and hands the nutritional_attributes object
 * to NutritionData and the totals_with_payment_types array to PaymentTypeTotal.List; toJson and
 * restoreFromJson round-trip the amounts and per-type totals under camelCase keys. Nutrition data
 * is neither written by toJson nor read by restoreFromJson, so a restored Total always has null
 * nutrition data.
 */
package com.cynetor.vnfmdata.data.cart;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vnfmdata.data.NutritionData;

import org.json.JSONException;
import org.json.JSONObject;

public class Total extends BaseEntity {

    NutritionData nutritionData;
    PaymentTypeTotal.List paymentTypesTotals;

    /**
     * These zero initialisers are always replaced by the constructor's arguments.
     */
    int discountAmountInCents = 0;
    double discountRate = 0;
    int taxAmountInCents = 0;
    double taxRate = 0;
    int serviceChargeInCents = 0;
    int totalAmountInCents = 0;

    public Total(JSONObject initialJSONData, NutritionData nutritionData, int discountAmountInCents, double discountRate, int taxAmountInCents, double taxRate, int serviceChargeInCents,
                 int totalAmountInCents, PaymentTypeTotal.List paymentTypesTotals) {
        super(initialJSONData);

        this.nutritionData = nutritionData;

        this.discountAmountInCents = discountAmountInCents;
        this.discountRate = discountRate;
        this.taxAmountInCents = taxAmountInCents;
        this.taxRate = taxRate;
        this.serviceChargeInCents = serviceChargeInCents;
        this.totalAmountInCents = totalAmountInCents;

        this.paymentTypesTotals = paymentTypesTotals;
    }

    public static Total createFromJson(JSONObject data) {
        Total result = null;
        if (data != null) {

            int discountAmountInCents = data.optInt("discount_amount_in_cents", 0);
            // The float literal 0.0f widens to the double 0.0, so a missing rate reads as 0.
            double discountRate = data.optDouble("discount_rate", 0.0f);
            int taxAmountInCents = data.optInt("tax_amount_in_cents", 0);
            double taxRate = data.optDouble("tax_rate", 0.0f);
            int serviceChargeInCents = data.optInt("service_charge_in_cents", 0);
            int totalAmountInCents = data.optInt("total_amount_in_cents", 0);

            NutritionData nutritionData = null;
            JSONObject nutritionalAttributes = data.optJSONObject("nutritional_attributes");
            // Without the nutritional_attributes object the nutrition data stays null rather than
            // an empty NutritionData.
            if (nutritionalAttributes != null) {
                nutritionData = new NutritionData(nutritionalAttributes);
            }

            // A missing or non-array totals_with_payment_types gives a null list, not an empty
            // one.
            PaymentTypeTotal.List paymentTypesTotals = PaymentTypeTotal.List.fromJSON(data.optJSONArray("totals_with_payment_types"));
            result = new Total(data, nutritionData, discountAmountInCents, discountRate, taxAmountInCents, taxRate, serviceChargeInCents, totalAmountInCents, paymentTypesTotals);
        }
        return result;
    }

    public static Total restoreFromJson(JSONObject json) {
        if (json == null) return null;

        // The initial data comes back from the "initialJSONData" key, which this class's toJson
        // does not write itself, so it is present only if the base entity's json holds it.
        JSONObject initialJSONData = json.optJSONObject("initialJSONData");
        int discountAmountInCents = json.optInt("discountAmountInCents", 0);
        double discountRate = json.optDouble("discountRate", 0.0f);
        int taxAmountInCents = json.optInt("taxAmountInCents", 0);
        double taxRate = json.optDouble("taxRate", 0.0f);
        int serviceChargeInCents = json.optInt("serviceChargeInCents", 0);
        int totalAmountInCents = json.optInt("totalAmountInCents", 0);

        // A paymentTypesTotals saved as JSONObject.NULL is not an array, so optJSONArray returns
        // null and the restored list is null again.
        PaymentTypeTotal.List paymentTypesTotals = PaymentTypeTotal.List.restoreFromJson(json.optJSONArray("paymentTypesTotals"));
        return new Total(initialJSONData, null, discountAmountInCents, discountRate, taxAmountInCents, taxRate, serviceChargeInCents, totalAmountInCents, paymentTypesTotals);
    }

    public int getDiscountAmountInCents() {
        return discountAmountInCents;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public NutritionData getNutritionData() {
        return nutritionData;
    }

    public PaymentTypeTotal.List getPaymentTypesTotals() {
        return paymentTypesTotals;
    }

    public int getServiceChargeInCents() {
        return serviceChargeInCents;
    }

    public int getTaxAmountInCents() {
        return taxAmountInCents;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public int getTotalAmountInCents() {
        return totalAmountInCents;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        // If the base entity yields no json, the fields still go into a fresh object.
        if (json == null) json = new JSONObject();

        try {
            json.put("discountAmountInCents", this.discountAmountInCents);
            json.put("discountRate", this.discountRate);
            json.put("taxAmountInCents", this.taxAmountInCents);
            json.put("taxRate", this.taxRate);
            json.put("serviceChargeInCents", this.serviceChargeInCents);
            json.put("totalAmountInCents", this.totalAmountInCents);
            // A null list is written as JSONObject.NULL so that restoreFromJson brings it back as
            // null.
            json.put("paymentTypesTotals", this.paymentTypesTotals != null ? this.paymentTypesTotals.toJson() : JSONObject.NULL);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        // For totals of 1250, 100 and 50 cents this gives "total amount in cents:1250", a blank
        // line, "tax in cents:100", a blank line and "service charge in cents:50".
        return String.format("total amount in cents:%d\n\ntax in cents:%d\n\nservice charge in cents:%d",
                totalAmountInCents, taxAmountInCents, serviceChargeInCents);
    }
}

/*
 * Holds a cart's pricing totals, which Gson fills from the JSON keys named on each field. The
 * DisplayPricing$$Parcelable wrapper in the same package converts it to Parcel data by reading and
 * setting these package-private fields directly. Most getters return the stored value as is, so
 * any field missing from the JSON stays null. getFirstAdjustment and getPaymentPlans instead
 * derive their results from the adjustment and finance lists.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.PaymentPlan;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * The Parceler annotation pairs this class with its $$Parcelable wrapper; that wrapper needs a
 * no-argument constructor and field access in this package.
 */
@Parcel
public class DisplayPricing extends GsonObject {

    @SerializedName("adjustmentTotal")
    BigDecimal adjustmentTotal;

    @SerializedName("adjustments")
    List<Adjustment> adjustments;

    @SerializedName("currency")
    String currency;

    @SerializedName("financeDetails")
    List<FinanceDetails> financeDetails;

    @SerializedName("grandTotal")
    BigDecimal grandTotal;

    @SerializedName("salesTax")
    BigDecimal salesTax;

    @SerializedName("shippingCharge")
    BigDecimal shippingCharge;

    @SerializedName("shippingTax")
    BigDecimal shippingTax;

    @SerializedName("taxes")
    List<Taxes> taxes;

    @SerializedName("totalCharged")
    BigDecimal totalCharged;

    @SerializedName("totalDownPayment")
    BigDecimal totalDownPayment;

    @SerializedName("totalDownPaymentTax")
    BigDecimal totalDownPaymentTax;

    @SerializedName("totalFinanced")
    BigDecimal totalFinanced;

    @SerializedName("totalPriceSavings")
    BigDecimal totalPriceSavings;

    @SerializedName("totalProductPrice")
    BigDecimal totalProductPrice;

    public BigDecimal getAdjustmentTotal() {
        return adjustmentTotal;
    }

    public List<Adjustment> getAdjustments() {
        return adjustments;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the first non-null entry and skips null slots. For [null, A, B] it returns A; it
     * returns null when the list is null, empty or holds only nulls.
     */
    public Adjustment getFirstAdjustment() {
        if (adjustments != null && !adjustments.isEmpty()) {
            for (Adjustment adjustment : adjustments) {
                if (adjustment != null) {
                    return adjustment;
                }
            }
        }
        return null;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    /**
     * Flattens, in order, the plans of every non-null FinanceDetails whose plan list is non-null.
     * For details [{p1, p2}, null, {null list}, {p3}], the result is [p1, p2, p3]. A new list is
     * built on each call, so changing it does not touch the stored lists.
     */
    public List<PaymentPlan> getPaymentPlans() {
        List<PaymentPlan> paymentPlans = new ArrayList<>();

        if (financeDetails != null && !financeDetails.isEmpty()) {
            for (FinanceDetails details : financeDetails) {
                if (details == null || details.getPaymentPlans() == null) {
                    continue;
                }

                paymentPlans.addAll(details.getPaymentPlans());
            }
        }

        // Callers get null rather than an empty list when no plan is found, so they need a null
        // check before iterating.
        if (paymentPlans.isEmpty()) {
            paymentPlans = null;
        }

        return paymentPlans;
    }

    public BigDecimal getSalesTax() {
        return salesTax;
    }

    public BigDecimal getShippingCharge() {
        return shippingCharge;
    }

    public BigDecimal getShippingTax() {
        return shippingTax;
    }

    public List<Taxes> getTaxes() {
        return taxes;
    }

    public BigDecimal getTotalCharged() {
        return totalCharged;
    }

    public BigDecimal getTotalDownPayment() {
        return totalDownPayment;
    }

    public BigDecimal getTotalDownPaymentTax() {
        return totalDownPaymentTax;
    }

    public BigDecimal getTotalFinanced() {
        return totalFinanced;
    }

    public BigDecimal getTotalPriceSavings() {
        return totalPriceSavings;
    }

    public BigDecimal getTotalProductPrice() {
        return totalProductPrice;
    }


    /**
     * The one setter here; a grandTotal changed through it is what a later parcel write carries.
     */
    public void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
    }

}

/*
 * Gson and Parceler model for one finance entry's payment plans, which
 * DisplayPricing.getPaymentPlans merges. The getter returns the stored list itself, null when the
 * key is absent.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.PaymentPlan;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FinanceDetails extends GsonObject {

    @SerializedName("paymentPlans")
    List<PaymentPlan> paymentPlans;

    public List<PaymentPlan> getPaymentPlans() {
        return paymentPlans;
    }
}

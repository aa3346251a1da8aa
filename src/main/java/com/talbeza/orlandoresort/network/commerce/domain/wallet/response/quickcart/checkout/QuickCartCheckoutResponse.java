/*
 * Result of a quick cart checkout: customer order id and order id, the per-card payment summaries,
 * total payment and total amount, currency and a status code. Getters cover the two ids, the
 * summary list and the total payment, and the amounts are BigDecimal so sums stay exact.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

import java.math.BigDecimal;
import java.util.List;

public class QuickCartCheckoutResponse extends NetworkErrorContext<Object>  {
    @SerializedName("customer_order_id")
    private String customerOrderId;
    /**
     * Null when the JSON has no payment_summaries, so iterate only after a null check.
     */
    @SerializedName("payment_summaries")
    private List<PaymentSummary> paymentSummaryList;
    @SerializedName("total_payment")
    private BigDecimal totalPayment;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("total_amount")
    private BigDecimal totalAmount;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("statusCode")
    private int statusCode;

    //no-arg constructor
    public QuickCartCheckoutResponse() {}

    public String getCustomerOrderId() {
        return customerOrderId;
    }

    public List<PaymentSummary> getPaymentSummaryList() {
        return paymentSummaryList;
    }

    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    public String getOrderId() {
        return orderId;
    }
}

/*
 * Requests a payment with a card already on file, named by its id, so it has no number, expiry or
 * security code. It carries the same amount and billing fields as CardPayment, and each is set
 * through its own setter.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.BillingInfo;

import java.math.BigDecimal;

public class StoredCardPayment extends GsonObject {

    @SerializedName("amount_to_pay")
    private BigDecimal amountToPay;

    @SerializedName("billing_info")
    private BillingInfo billingInfo;

    @SerializedName("payment_card_id")
    private String paymentCardId;

    public void setAmountToPay(BigDecimal amountToPay) {
        this.amountToPay = amountToPay;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    public void setPaymentCardId(String paymentCardId) {
        this.paymentCardId = paymentCardId;
    }
}

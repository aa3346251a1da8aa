/*
 * One payment applied at checkout: card issuer name, the card's last four digits and the amount
 * charged, with only issuer and digits readable. Keeping the digits as a String preserves leading
 * zeros, e.g. "0042".
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PaymentSummary {
    @SerializedName("issuer_name")
    private String issuerName;
    @SerializedName("last_four_digits_of_payment_card")
    private String lastFourDigits;
    @SerializedName("amount")
    private BigDecimal amount;

    //no-arg constructor
    public PaymentSummary() {}

    public String getIssuerName() {
        return issuerName;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }
}

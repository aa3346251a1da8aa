/*
 * Collects a new card's number, security code, expiry, billing data and the amount to charge into
 * one object, whose fields Gson writes under the snake_case keys shown. Callers fill it through
 * setters, and nothing here checks the values. Object fields stay null until set.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.BillingInfo;

import java.math.BigDecimal;

public class CardPayment extends GsonObject {

    /**
     * BigDecimal keeps the charge as an exact decimal, not a binary floating value.
     */
    @SerializedName("amount_to_pay")
    private BigDecimal amountToPay;

    @SerializedName("billing_info")
    private BillingInfo billingInfo;

    @SerializedName("expiration")
    private CardExpiration expiration;

    @SerializedName("number")
    private String number;

    /**
     * Primitive, so unlike the other fields it can never be null; it is false unless
     * setSaveToWallet is called.
     */
    @SerializedName("save_to_wallet")
    private boolean saveToWallet;

    @SerializedName("security_code")
    private String securityCode;

    public void setAmountToPay(BigDecimal amountToPay) {
        this.amountToPay = amountToPay;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    public void setExpiration(CardExpiration cardExpiration) {
        this.expiration = cardExpiration;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSaveToWallet(boolean saveToWallet) {
        this.saveToWallet = saveToWallet;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}

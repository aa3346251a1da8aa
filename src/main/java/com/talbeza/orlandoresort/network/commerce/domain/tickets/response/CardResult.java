package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.math.BigDecimal;

/**
 * A payment that went through: the order it placed, the amount charged and the card it was
 * charged to.
 */
public class CardResult extends GsonObject {

    @SerializedName("masterOrderNumber")
    String masterOrderNumber;

    @SerializedName("amount")
    BigDecimal amount;

    @SerializedName("paymentType")
    String paymentType;

    @SerializedName("accountLastFour")
    String accountLastFour;

    public String getMasterOrderNumber() {
        return masterOrderNumber;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getAccountLastFour() {
        return accountLastFour;
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import java.math.BigDecimal;

import org.parceler.Parcel;

/**
 * One flex-pay plan of the cart: the down payment and the recurring payments.
 */
@Parcel
public class PaymentPlan extends GsonObject {

    @SerializedName("downPayment")
    BigDecimal downPayment;

    @SerializedName("recurringPayAmount")
    BigDecimal recurringPayAmount;

    @SerializedName("recurringPayCount")
    Integer recurringPayCount;

    public BigDecimal getDownPayment() {
        return downPayment;
    }

    public BigDecimal getRecurringPayAmount() {
        return recurringPayAmount;
    }

    public Integer getRecurringPayCount() {
        return recurringPayCount;
    }
}

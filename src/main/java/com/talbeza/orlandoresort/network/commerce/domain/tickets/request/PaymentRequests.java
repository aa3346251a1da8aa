package com.talbeza.orlandoresort.network.commerce.domain.tickets.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class PaymentRequests {

    private PaymentRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class PaymentRequest extends BaseRequest {
        @SerializedName("orderId")
        String orderId;
        @SerializedName("purchaseAmount")
        java.math.BigDecimal purchaseAmount;
        @SerializedName("billingAddressId")
        String billingAddressId;
        @SerializedName("creditCardNumber")
        String creditCardNumber;
        /** The expiry month's index in the card form's months (0 for January). */
        @SerializedName("expirationMonth")
        Integer expirationMonth;
        /** The expiry year's index in the card form's years (0 for this year). */
        @SerializedName("expirationYear")
        Integer expirationYear;
        @SerializedName("securityCode")
        String securityCode;
        @SerializedName("rememberCard")
        Boolean rememberCard;
        @SerializedName("primary")
        Boolean primary;
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.tickets.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class WalletPaymentRequests {

    private WalletPaymentRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class WalletPaymentRequest extends BaseRequest {
        @SerializedName("orderId")
        String orderId;
        @SerializedName("purchaseAmount")
        java.math.BigDecimal purchaseAmount;
        @SerializedName("billingAddressId")
        Long billingAddressId;
        /** The wallet card paid with (the card form holds its id as the name on the card). */
        @SerializedName("cardId")
        String cardId;
    }
}

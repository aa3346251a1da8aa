package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class WalletUpdateCardRequests {

    private WalletUpdateCardRequests() {
    }

    /**
     * JSON body of the call: the card added to the guest's wallet.
     */
    public static class WalletUpdateCardRequest extends BaseRequest {
        @SerializedName("guestId")
        String guestId;
        @SerializedName("primary")
        boolean primary;
        @SerializedName("cardNumber")
        String cardNumber;
        @SerializedName("expirationMonth")
        String expirationMonth;
        @SerializedName("expirationYear")
        String expirationYear;
        @SerializedName("securityCode")
        String securityCode;
        @SerializedName("cardHolderName")
        String cardHolderName;
        @SerializedName("addressId")
        String addressId;
    }
}

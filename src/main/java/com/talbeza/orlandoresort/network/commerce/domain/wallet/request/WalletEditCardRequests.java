package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class WalletEditCardRequests {

    private WalletEditCardRequests() {
    }

    /**
     * JSON body of the call: the guest's wallet card and the details changed on it.
     */
    public static class WalletEditCardRequest extends BaseRequest {
        @SerializedName("guestId")
        String guestId;
        @SerializedName("cardId")
        String cardId;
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
        @SerializedName("addressId")
        String addressId;
    }
}

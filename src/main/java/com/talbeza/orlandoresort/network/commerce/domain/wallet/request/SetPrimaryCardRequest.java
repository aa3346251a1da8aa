package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * The folio card to make the guest's primary one.
 */
public class SetPrimaryCardRequest {

    /**
     * JSON body of the call.
     */
    public static class SetPrimaryCardBody extends BaseRequest {
        @SerializedName("cardId")
        String cardId;
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.wallet.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the folio pin call.
 */
public final class FolioPinRequests {

    private FolioPinRequests() {
    }

    /**
     * The new pin of the guest's resort charge account.
     */
    public static class FolioPinRequest extends BaseRequest {
        @SerializedName("pin")
        String pin;
    }
}

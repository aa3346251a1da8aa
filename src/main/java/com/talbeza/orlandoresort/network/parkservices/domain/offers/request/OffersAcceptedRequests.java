package com.talbeza.orlandoresort.network.parkservices.domain.offers.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class OffersAcceptedRequests {

    private OffersAcceptedRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class OffersAcceptedRequest extends BaseRequest {
        /** Where the offer was taken up (1: the ticket store). */
        @SerializedName("source")
        Integer source;
        @SerializedName("offerCode")
        String offerCode;
        @SerializedName("treatmentCode")
        String treatmentCode;
    }
}

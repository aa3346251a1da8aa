package com.talbeza.orlandoresort.network.commerce.domain.tickets.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

import java.util.List;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class TicketOrderRequests {

    private TicketOrderRequests() {
    }

    /**
     * JSON body of the call: the ticket store's filter choices (set by GetCardsRequestBuilder).
     */
    public static class TicketOrderRequest extends BaseRequest {
        @SerializedName("serviceIdentifier")
        String serviceIdentifier;
        @SerializedName("defaultServiceIdentifier")
        String defaultServiceIdentifier;
        @SerializedName("floridaResident")
        Boolean floridaResident;
        @SerializedName("adults")
        Integer adults;
        @SerializedName("seniors")
        Integer seniors;
        @SerializedName("numberOfDays")
        Integer numberOfDays;
        @SerializedName("singleDayMode")
        Boolean singleDayMode;
        @SerializedName("seasons")
        List<String> seasons;
        @SerializedName("selectedDate")
        String selectedDate;
    }
}

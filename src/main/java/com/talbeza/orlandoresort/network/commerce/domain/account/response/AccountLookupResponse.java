package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to the travel-party assigned-names lookup.
 */
public class AccountLookupResponse extends ApiResponse {

    @SerializedName("result")
    TravelPartyMembers result;

    public TravelPartyMembers getResult() {
        return result;
    }
}

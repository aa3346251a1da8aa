package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to creating a travel-party assignee.
 */
public class CreatePartyMemberAccountResponse extends ApiResponse {

    @SerializedName("result")
    com.talbeza.orlandoresort.network.commerce.domain.account.common.TravelPartyMember result;

    public com.talbeza.orlandoresort.network.commerce.domain.account.common.TravelPartyMember getResult() {
        return result;
    }
}

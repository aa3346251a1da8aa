package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.TravelPartyMember;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.List;

/**
 * The members of the guest's travel party.
 */
public class TravelPartyMembers extends ApiResponse {

    @SerializedName("partyMembers")
    private List<TravelPartyMember> partyMembers;

    public TravelPartyMembers(List<TravelPartyMember> partyMembers) {
        this.partyMembers = partyMembers;
    }

    public List<TravelPartyMember> getPartyMembers() {
        return partyMembers;
    }
}

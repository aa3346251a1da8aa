package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfileResult;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply that carries the signed-in guest's profile.
 */
public class GuestProfileResponse extends ApiResponse {

    @SerializedName("result")
    private GuestProfileResult result;

    public GuestProfileResult getResult() {
        return result;
    }

    public void setResult(GuestProfileResult result) {
        this.result = result;
    }
}

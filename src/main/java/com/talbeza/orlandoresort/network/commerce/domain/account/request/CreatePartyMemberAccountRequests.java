package com.talbeza.orlandoresort.network.commerce.domain.account.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class CreatePartyMemberAccountRequests {

    private CreatePartyMemberAccountRequests() {
    }

    /**
     * JSON body of the call.
     */
    public static class CreatePartyMemberAccountRequest extends BaseRequest {
        @SerializedName("guestId")
        String guestId;
        @SerializedName("firstName")
        String firstName;
        @SerializedName("lastName")
        String lastName;
        @SerializedName("suffix")
        String suffix;
        @SerializedName("code")
        String code;
    }
}

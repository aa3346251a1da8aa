package com.talbeza.orlandoresort.network.commerce.domain.account.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewPersonalInfo;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewPreferences;

/**
 * Bodies of the commerce calls of this kind.
 */
public final class EnrollmentRequests {

    private EnrollmentRequests() {
    }

    /**
     * JSON body of the call that creates a guest's account: the sign-in email and password, the
     * guest's name and email, the accepted terms and the marketing choice.
     */
    public static class EnrollmentRequest extends BaseRequest {
        @SerializedName("user_id")
        String userId;
        @SerializedName("password")
        String password;
        @SerializedName("personal_info")
        NewPersonalInfo personalInfo;
        @SerializedName("preferences")
        NewPreferences preferences;
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.account.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * Reply to an email validation.
 */
public class ValidateEmailAddressResponse extends ApiResponse {

    @SerializedName("result")
    private EmailValidationResult result;

    public EmailValidationResult getResult() {
        return result;
    }
}

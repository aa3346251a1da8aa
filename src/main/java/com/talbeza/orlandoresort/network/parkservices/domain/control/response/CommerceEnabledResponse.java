/*
 * Gson target for the commerce-enabled response envelope, carrying its status code and the nested
 * "result" object.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.control.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class CommerceEnabledResponse extends ApiResponse {

    @SerializedName("statusCode")
    int statusCode;

    @SerializedName("result")
    CommerceEnabledProperties mCommerceEnabledProperties;

    /**
     * Null when the JSON has no "result" object.
     */
    public CommerceEnabledProperties getCommerceEnabledProperties() {
        return mCommerceEnabledProperties;
    }

}

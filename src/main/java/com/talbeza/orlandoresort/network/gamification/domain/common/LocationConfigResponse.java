/*
 * Response envelope for the location configuration call. Gson fills a status code, a message and a
 * LocationConfig under the result key, and getLocationConfigResult() hands that config on, or null
 * if the key was absent.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public final class LocationConfigResponse extends ApiResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("result")
    private LocationConfig locationConfigResult;

    public LocationConfig getLocationConfigResult() {
        return locationConfigResult;
    }
}

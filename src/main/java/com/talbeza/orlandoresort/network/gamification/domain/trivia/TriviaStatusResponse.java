/*
 * Reply type that reads only a statusCode from JSON, defaulting to 0, with no getter.
 */
package com.talbeza.orlandoresort.network.gamification.domain.trivia;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class TriviaStatusResponse extends ApiResponse {

    @SerializedName("statusCode")
    private int statusCode;


}

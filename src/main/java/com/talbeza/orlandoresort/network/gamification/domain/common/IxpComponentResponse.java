/*
 * Response of the component menu fetch made by ComponentMenuRequest: status code, message and the
 * ContentDetails under "result", which getResult returns and which is null if absent.
 */
package com.talbeza.orlandoresort.network.gamification.domain.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public final class IxpComponentResponse extends ApiResponse {
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("result")
    private ContentDetails result;
    @SerializedName("message")
    private String message;

    public IxpComponentResponse() { }

    public ContentDetails getResult() {
        return result;
    }
}

/*
 * Gson target for the result object of the commerce-enabled check, holding the validity flag read
 * from "appValid" and a message.
 */
package com.talbeza.orlandoresort.network.parkservices.domain.control.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.ApiResponse;

public class CommerceEnabledProperties extends ApiResponse {

    /**
     * A boxed Boolean, so it stays null when the JSON omits "appValid".
     */
    @SerializedName("appValid")
    Boolean appValidForCommerce;

    @SerializedName("message")
    String message;

    public Boolean getAppValidForCommerce() {
        return appValidForCommerce;
    }

    @Override
    public String toString() {
        return "CommerceEnabledProperties{" +
                "appValidForCommerce=" + appValidForCommerce +
                ", message='" + message + '\'' +
                '}';
    }
}

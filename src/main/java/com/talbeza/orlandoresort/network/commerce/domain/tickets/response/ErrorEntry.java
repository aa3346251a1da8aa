/*
 * Gson model for one error entry: key, parameters, message and code strings, of which only the key
 * has a getter.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.google.gson.annotations.SerializedName;

public class ErrorEntry {

    @SerializedName("errorKey")
    String errorKey;

    @SerializedName("errorParameters")
    String errorParameters;

    @SerializedName("errorMessage")
    String errorMessage;

    @SerializedName("errorCode")
    String errorCode;


    public String getErrorKey() {
        return  errorKey;
    }

}

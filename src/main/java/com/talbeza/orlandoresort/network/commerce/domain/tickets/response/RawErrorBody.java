/*
 * Gson model for the raw error body: the list of ErrorEntry items that ErrorResponse scans.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RawErrorBody {

    @SerializedName("errors")
    List<ErrorEntry> errors;

    public List<ErrorEntry> getErrors() {
        return  errors;
    }

}

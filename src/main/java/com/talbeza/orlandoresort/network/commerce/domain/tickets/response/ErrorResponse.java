/*
 * Error payload that holds the raw error body; hasInvalidShipModeError looks through its entries
 * for the _ERR_INVALID_SHIPMODE key.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.SimpleApiResponse;

public class ErrorResponse extends SimpleApiResponse {

    @SerializedName("rawError")
    RawErrorBody rawError;


    /**
     * Returns true at the first entry whose key matches, ignoring case; a null body, a null list
     * or an empty list gives false.
     */
    public boolean hasInvalidShipModeError() {
        boolean hasInvalidMode = false;
        if(rawError != null){
            if(rawError.getErrors() != null) {
                for (ErrorEntry errorEntry : rawError.getErrors()) {
                    if("_ERR_INVALID_SHIPMODE".equalsIgnoreCase(errorEntry.getErrorKey())){
                        return true;
                    }
                }
            }
        }
        return hasInvalidMode;
    }
}

/*
 * Holds one error entry from a billing-address reply, which Gson maps from the errorCode, errorKey
 * and errorMessage keys. Only the message has a getter.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

public class BillingAddressError extends GsonObject {

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorKey")
    private String errorKey;

    @SerializedName("errorMessage")
    private String errorMessage;


    public BillingAddressError() {
        super();
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

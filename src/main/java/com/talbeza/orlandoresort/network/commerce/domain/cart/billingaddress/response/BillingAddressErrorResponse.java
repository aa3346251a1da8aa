/*
 * Wraps the errors array of a billing-address failure reply as a list of BillingAddressError.
 * getErrors returns the stored list itself, which stays null when the key is absent.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.SimpleApiResponse;

import java.util.List;

public class BillingAddressErrorResponse extends SimpleApiResponse{

    @SerializedName("errors")
    List<BillingAddressError> errors;

    public BillingAddressErrorResponse() {
        super();
    }

    public List<BillingAddressError> getErrors() {
        return errors;
    }
}

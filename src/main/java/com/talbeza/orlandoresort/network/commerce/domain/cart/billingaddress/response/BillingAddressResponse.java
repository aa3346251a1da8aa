/*
 * Maps a billing-address success reply with Gson. Its NetworkErrorContext type argument ties
 * failures to BillingAddressErrorResponse. Of the four mapped fields, only addressId is exposed.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

public class BillingAddressResponse extends NetworkErrorContext<BillingAddressErrorResponse> {

    @SerializedName("addressId")
    String addressId;

    @SerializedName("resourceId")
    String resourceId;

    @SerializedName("resourceName ")
    String resourceName;

    @SerializedName("userId")
    String userId;

    public String getAddressId() {
        return addressId;
    }

}

/*
 * Gson-mapped error context, typed with AddItemResponse, that also carries the serialized "order"
 * object.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.add.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

public class AddItemEnvelope extends NetworkErrorContext<AddItemResponse> {

    @SerializedName("order")
    AddItemOrder order;

}

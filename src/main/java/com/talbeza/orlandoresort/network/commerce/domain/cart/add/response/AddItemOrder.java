/*
 * Gson-mapped order from an add-to-cart reply, holding its identifier and its item list as untyped
 * objects.
 */
package com.talbeza.orlandoresort.network.commerce.domain.cart.add.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;

public class AddItemOrder extends GsonObject {

    @SerializedName("orderId")
    private String orderId;
    @SerializedName("orderItem")
    private List<Object> orderItem;

}

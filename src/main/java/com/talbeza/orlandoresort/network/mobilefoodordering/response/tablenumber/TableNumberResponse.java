package com.talbeza.orlandoresort.network.mobilefoodordering.response.tablenumber;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.NetworkErrorContext;

/**
 * A POJO object that maps to the anatomy of the Table Number request response
 */
public final class TableNumberResponse extends NetworkErrorContext<Object> {

    /**
     * Boxed Integer, so a response without "statusCode" leaves this null rather than 0.
     */
    @SerializedName("statusCode")
    private Integer statusCode;

}

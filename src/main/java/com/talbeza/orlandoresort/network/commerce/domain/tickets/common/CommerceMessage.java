package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

/**
 * A message the commerce server attaches to an order item, identified by its key.
 */
@Parcel
public class CommerceMessage extends GsonObject {

    /**
     * Keys of the messages that report missing inventory for an item.
     */
    public static final List<String> INVENTORY_ERROR_KEYS = Collections.unmodifiableList(Arrays.asList(
            "_ERR_INVENTORY_NOT_AVAILABLE", "_ERR_INSUFFICIENT_INVENTORY", "INVENTORY_UNAVAILABLE"));

    @SerializedName("key")
    String key;

    @SerializedName("message")
    String message;

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }
}

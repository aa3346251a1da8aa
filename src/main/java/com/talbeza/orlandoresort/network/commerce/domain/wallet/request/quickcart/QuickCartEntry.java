/*
 * Gson model of one quick-cart entry that ties its id to its pricing object and to the reservation
 * request stored under quick_cart_reservation_request; keys absent from the JSON leave the
 * matching getter returning null.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

public class QuickCartEntry extends GsonObject {

    @SerializedName("id")
    private String id;

    @SerializedName("pricing")
    private EntryPricing entryPricing;

    @SerializedName("quick_cart_reservation_request")
    private QuickCartReservationRequest quickCartRequestModel;

    public EntryPricing getEntryPricing() {
        return entryPricing;
    }

    public QuickCartReservationRequest getQuickCartRequestModel() {
        return quickCartRequestModel;
    }

    public String getId() {
        return id;
    }
}

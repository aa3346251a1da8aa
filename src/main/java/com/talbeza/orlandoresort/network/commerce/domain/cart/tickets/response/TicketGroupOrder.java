package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.DisplayPricing;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.Pricing;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingMethod;

import org.parceler.Parcel;

/**
 * The cart as the commerce server groups it: its items by kind, and its pricing.
 */
@Parcel
public class TicketGroupOrder extends GsonObject {

    @SerializedName("orderId")
    String orderId;

    @SerializedName("orderItemGroups")
    OrderItemGroups orderItemGroups;

    @SerializedName("displayPricing")
    DisplayPricing displayPricing;

    @SerializedName("pricing")
    Pricing pricing;

    @SerializedName("shipping")
    ShippingMethod shipping;

    @SerializedName("offer")
    CartOffer offer;

    public String getOrderId() {
        return orderId;
    }

    public OrderItemGroups getOrderItemGroups() {
        return orderItemGroups;
    }

    public DisplayPricing getDisplayPricing() {
        return displayPricing;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public ShippingMethod getShipping() {
        return shipping;
    }

    public CartOffer getOffer() {
        return offer;
    }
}

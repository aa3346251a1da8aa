package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * The add-ons of one product in the cart: for adults, for children, or for all ages.
 */
@Parcel
public class AddOnTicketGroups extends GsonObject {

    @SerializedName("adultAddOns")
    Ticket adultAddOns;

    @SerializedName("childAddOns")
    Ticket childAddOns;

    @SerializedName("allAddOns")
    Ticket allAddOns;

    public Ticket getAdultAddOns() {
        return adultAddOns;
    }

    public Ticket getChildAddOns() {
        return childAddOns;
    }

    public Ticket getAllAddOns() {
        return allAddOns;
    }

    public boolean isDobRequired() {
        return (adultAddOns != null && adultAddOns.dobRequired())
                || (childAddOns != null && childAddOns.dobRequired())
                || (allAddOns != null && allAddOns.dobRequired());
    }

    public boolean isFlexPay() {
        return (adultAddOns != null && adultAddOns.isFlexPay())
                || (childAddOns != null && childAddOns.isFlexPay())
                || (allAddOns != null && allAddOns.isFlexPay());
    }

    /**
     * The savings of the group's add-ons together.
     */
    public java.math.BigDecimal getTotalSavings() {
        java.math.BigDecimal savings = java.math.BigDecimal.ZERO;
        for (Ticket ticket : new Ticket[]{adultAddOns, childAddOns, allAddOns}) {
            if (ticket != null) {
                savings = savings.add(ticket.getTotalPriceSavings());
            }
        }
        return savings;
    }

    public boolean shouldShowSavingsMessage() {
        return (adultAddOns != null && adultAddOns.shouldShowSavingsMessage())
                || (childAddOns != null && childAddOns.shouldShowSavingsMessage())
                || (allAddOns != null && allAddOns.shouldShowSavingsMessage());
    }

    /**
     * The quantity may change only where every add-on of the group allows it.
     */
    public boolean isQuantityChangeAllowed() {
        return (adultAddOns == null || adultAddOns.isQuantityChangeAllowed())
                && (childAddOns == null || childAddOns.isQuantityChangeAllowed())
                && (allAddOns == null || allAddOns.isQuantityChangeAllowed())
                && (adultAddOns != null || childAddOns != null || allAddOns != null);
    }
}

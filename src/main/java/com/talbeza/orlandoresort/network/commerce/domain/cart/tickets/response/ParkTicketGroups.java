package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * The adult and child tickets of one park product and use date in the cart.
 */
@Parcel
public class ParkTicketGroups extends GsonObject {

    @SerializedName("useDate")
    String useDate;

    @SerializedName("adultTickets")
    Ticket adultTickets;

    @SerializedName("childTickets")
    Ticket childTickets;

    public String getUseDate() {
        return useDate;
    }

    public Ticket getAdultTickets() {
        return adultTickets;
    }

    public Ticket getChildTickets() {
        return childTickets;
    }

    public boolean isAdultDobRequired() {
        return adultTickets != null && adultTickets.dobRequired();
    }

    public boolean isChildDobRequired() {
        return childTickets != null && childTickets.dobRequired();
    }

    public boolean isAnnualPass() {
        return (adultTickets != null && adultTickets.isAnnualPass())
                || (childTickets != null && childTickets.isAnnualPass());
    }

    public boolean isFlexPay() {
        return (adultTickets != null && adultTickets.isFlexPay())
                || (childTickets != null && childTickets.isFlexPay());
    }

    public boolean isFloridaResidentTicket() {
        return (adultTickets != null && adultTickets.isFloridaPoo())
                || (childTickets != null && childTickets.isFloridaPoo());
    }

    public boolean isGeorgiaResidentTicket() {
        return (adultTickets != null && adultTickets.isGeorgiaPoo())
                || (childTickets != null && childTickets.isGeorgiaPoo());
    }

    /**
     * The savings of the adult and child tickets together.
     */
    public java.math.BigDecimal getTotalSavings() {
        java.math.BigDecimal savings = java.math.BigDecimal.ZERO;
        if (adultTickets != null) {
            savings = savings.add(adultTickets.getTotalPriceSavings());
        }
        if (childTickets != null) {
            savings = savings.add(childTickets.getTotalPriceSavings());
        }
        return savings;
    }

    public java.math.BigDecimal getTotalPrice() {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        if (adultTickets != null) {
            total = total.add(adultTickets.getTotalPrice());
        }
        if (childTickets != null) {
            total = total.add(childTickets.getTotalPrice());
        }
        return total;
    }

    public boolean shouldShowSavingsMessage() {
        return (adultTickets != null && adultTickets.shouldShowSavingsMessage())
                || (childTickets != null && childTickets.shouldShowSavingsMessage());
    }

    /**
     * The quantity may change only where every ticket of the group allows it.
     */
    public boolean isQuantityChangeAllowed() {
        return (adultTickets == null || adultTickets.isQuantityChangeAllowed())
                && (childTickets == null || childTickets.isQuantityChangeAllowed())
                && (adultTickets != null || childTickets != null);
    }
}

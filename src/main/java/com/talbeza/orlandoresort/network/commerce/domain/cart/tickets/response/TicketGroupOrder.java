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

    /** Messages the server has for the whole order (e.g. a change it made to the cart). */
    @SerializedName("messages")
    java.util.List<com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceMessage> messages;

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

    public java.util.List<com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceMessage> getMessages() {
        return messages;
    }

    /**
     * True when a ticket of the cart is paid over time (flex pay).
     */
    public boolean hasFlexPay() {
        return orderItemGroups != null && orderItemGroups.hasFlexPay();
    }

    /**
     * What is charged when the order is paid: the total charged now (the down payments of flex pay
     * tickets, the full price of the others).
     */
    public java.math.BigDecimal getPurchaseAmount() {
        return displayPricing != null ? displayPricing.getTotalCharged() : null;
    }

    /**
     * An order without item groups, or with all of them empty, is an empty cart.
     */
    public boolean isEmpty() {
        return orderItemGroups == null || orderItemGroups.isEmpty();
    }

    /**
     * True when any order item of the cart carries an inventory error message.
     */
    public boolean hasInventoryError() {
        if (orderItemGroups == null) {
            return false;
        }
        java.util.List<Ticket> tickets = new java.util.ArrayList<>();
        java.util.List<ParkTicketGroups> parkGroups = new java.util.ArrayList<>();
        if (orderItemGroups.getParkTicketGroups() != null) {
            parkGroups.addAll(orderItemGroups.getParkTicketGroups());
        }
        if (orderItemGroups.getAnnualPassParkTicketGroups() != null) {
            parkGroups.addAll(orderItemGroups.getAnnualPassParkTicketGroups());
        }
        for (ParkTicketGroups group : parkGroups) {
            if (group != null) {
                tickets.add(group.getAdultTickets());
                tickets.add(group.getChildTickets());
            }
        }
        if (orderItemGroups.getAddOnTicketGroups() != null) {
            for (AddOnTicketGroups group : orderItemGroups.getAddOnTicketGroups()) {
                if (group != null) {
                    tickets.add(group.getAdultAddOns());
                    tickets.add(group.getChildAddOns());
                    tickets.add(group.getAllAddOns());
                }
            }
        }
        java.util.List<com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem> items = new java.util.ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket != null && ticket.getOrderItems() != null) {
                items.addAll(ticket.getOrderItems());
            }
        }
        if (orderItemGroups.getExpressPassGroups() != null) {
            for (ExpressPassTicketGroups group : orderItemGroups.getExpressPassGroups()) {
                if (group != null && group.getOrderItems() != null) {
                    items.addAll(group.getOrderItems());
                }
            }
        }
        for (com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem item : items) {
            if (item == null || item.getMessages() == null) {
                continue;
            }
            for (com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceMessage message : item.getMessages()) {
                if (message != null && com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceMessage.INVENTORY_ERROR_KEYS.contains(message.getKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The most adult park tickets of any one park ticket group of the cart.
     */
    public int getMaxNumberOfAdultParkTickets() {
        int max = 0;
        if (orderItemGroups != null && orderItemGroups.getParkTicketGroups() != null) {
            for (ParkTicketGroups group : orderItemGroups.getParkTicketGroups()) {
                if (group != null && group.getAdultTickets() != null) {
                    max = Math.max(max, group.getAdultTickets().getQuantity());
                }
            }
        }
        return max;
    }

    /**
     * The most child park tickets of any one park ticket group of the cart.
     */
    public int getMaxNumberOfChildParkTickets() {
        int max = 0;
        if (orderItemGroups != null && orderItemGroups.getParkTicketGroups() != null) {
            for (ParkTicketGroups group : orderItemGroups.getParkTicketGroups()) {
                if (group != null && group.getChildTickets() != null) {
                    max = Math.max(max, group.getChildTickets().getQuantity());
                }
            }
        }
        return max;
    }

    /**
     * The content ids (tcm ids) of every item in the cart, each once, for the content request that
     * labels the cart's items.
     */
    public java.util.List<String> getIdsForTridion() {
        java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<>();
        java.util.List<Item> items = new java.util.ArrayList<>();
        if (orderItemGroups != null) {
            java.util.List<ParkTicketGroups> parkGroups = new java.util.ArrayList<>();
            if (orderItemGroups.getParkTicketGroups() != null) {
                parkGroups.addAll(orderItemGroups.getParkTicketGroups());
            }
            if (orderItemGroups.getAnnualPassParkTicketGroups() != null) {
                parkGroups.addAll(orderItemGroups.getAnnualPassParkTicketGroups());
            }
            for (ParkTicketGroups group : parkGroups) {
                if (group != null) {
                    addItem(items, group.getAdultTickets());
                    addItem(items, group.getChildTickets());
                }
            }
            if (orderItemGroups.getExpressPassGroups() != null) {
                for (ExpressPassTicketGroups group : orderItemGroups.getExpressPassGroups()) {
                    if (group != null && group.getItem() != null) {
                        items.add(group.getItem());
                    }
                }
            }
            if (orderItemGroups.getAddOnTicketGroups() != null) {
                for (AddOnTicketGroups group : orderItemGroups.getAddOnTicketGroups()) {
                    if (group != null) {
                        addItem(items, group.getAdultAddOns());
                        addItem(items, group.getChildAddOns());
                        addItem(items, group.getAllAddOns());
                    }
                }
            }
        }
        for (Item item : items) {
            if (item.getTcmId1() != null && !item.getTcmId1().isEmpty()) {
                ids.add(item.getTcmId1());
            }
            if (item.getTcmId2() != null && !item.getTcmId2().isEmpty()) {
                ids.add(item.getTcmId2());
            }
        }
        return new java.util.ArrayList<>(ids);
    }

    private static void addItem(java.util.List<Item> items, Ticket ticket) {
        if (ticket != null && ticket.getItem() != null) {
            items.add(ticket.getItem());
        }
    }
}

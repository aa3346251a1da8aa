package com.talbeza.orlandoresort.model.state.cart;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.AddOnTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketGroupOrder;

import java.math.BigDecimal;

/**
 * Singleton class to store the current cart
 */
public class CartManager {

    /**
     * Created lazily, with one instance per process.
     */
    private static CartManager instance;

    private TicketGroupOrder order = null;
    private String cartId;
    private int ticketCount;
    private BigDecimal total;

    /**
     * An empty cart reports zero tickets and a zero total.
     */
    private CartManager() {
        ticketCount = 0;
        total = BigDecimal.ZERO;
    }

    public static synchronized CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    /**
     * Sums quantities over park, express, add-on and annual-pass groups, e.g. 2 adult park + 1
     * child park + 3 express = 6. Null park, add-on and annual groups are skipped.
     */
    private void recalculateTicketCount() {
        ticketCount = 0;
        if (order != null && order.getOrderItemGroups() != null) {
            // add the park ticket counts
            for (ParkTicketGroups group : order.getOrderItemGroups().getParkTicketGroups()) {
                if (group != null) {
                    if (group.getAdultTickets() != null) {
                        ticketCount += group.getAdultTickets().getQuantity();
                    }
                    if (group.getChildTickets() != null) {
                        ticketCount += group.getChildTickets().getQuantity();
                    }
                }
            }

            // add express pass item counts
            for (ExpressPassTicketGroups group : order.getOrderItemGroups().getExpressPassGroups()) {
                ticketCount += group.getQuantity();
            }

            // add add-on ticket counts
            for (AddOnTicketGroups group : order.getOrderItemGroups().getAddOnTicketGroups()) {
                if (group != null) {
                    if (group.getAdultAddOns() != null) {
                        ticketCount += group.getAdultAddOns().getQuantity();
                    }
                    if (group.getChildAddOns() != null) {
                        ticketCount += group.getChildAddOns().getQuantity();
                    }
                    if (group.getAllAddOns() != null ){
                        ticketCount += group.getAllAddOns().getQuantity();
                    }
                }
            }

            // add annual pass item counts
            for (ParkTicketGroups group : order.getOrderItemGroups().getAnnualPassParkTicketGroups()) {
                if (group != null) {
                    if (group.getAdultTickets() != null) {
                        ticketCount += group.getAdultTickets().getQuantity();
                    }
                    if (group.getChildTickets() != null) {
                        ticketCount += group.getChildTickets().getQuantity();
                    }
                }
            }
        }

    }

    /**
     * Falls back to zero when the order, its pricing or its product price is missing.
     */
    private void recalculateTotal() {
        total = BigDecimal.ZERO;
        if (order != null && order.getDisplayPricing() != null && order.getDisplayPricing().getTotalProductPrice() != null) {
            total = order.getDisplayPricing().getTotalProductPrice();
        }
    }

    // getters

    /**
     * Field accessor for order
     *
     * @return the current ticketGroupOrder
     */
    public TicketGroupOrder getOrder() {
        return order;
    }

    /**
     * Field accessor for the cartId
     *
     * @return the current cartId
     */
    public String getCartId() {
        return cartId;
    }

    /**
     * Field accessor for the total
     *
     * @return the current total price
     */
    public BigDecimal getTotal() {
        return total;
    }

    /**
     * Counts the park tickets in the current order
     *
     * @return the number of adult and child park tickets.
     */
    public int getParkTicketCount() {
        // Recomputed on every call from park groups only, so annual-pass tickets are not counted.
        int ticketCount = 0;
        if (order != null && order.getOrderItemGroups() != null) {
            for (ParkTicketGroups group : order.getOrderItemGroups().getParkTicketGroups()) {
                if (group != null) {
                    if (group.getAdultTickets() != null) {
                        ticketCount += group.getAdultTickets().getQuantity();
                    }
                    if (group.getChildTickets() != null) {
                        ticketCount += group.getChildTickets().getQuantity();
                    }
                }
            }
        }
        return ticketCount;
    }

    /**
     * Field accessor for the total count of tickets
     *
     * @return the number of boughed tickets (sum of all types).
     */
    public int getTicketCount() {
        return ticketCount;
    }

    /**
     * Field setter for the current ticketGroupOrder
     *
     * @param order the current ticketGroupOrder to set
     */
    public void setOrder(TicketGroupOrder order) {
        // Locks on the class, the same lock getInstance uses, so the order, count and total change
        // together.
        synchronized (CartManager.class) {
            this.order = order;
            // update ticketCount & price
            recalculateTicketCount();
            recalculateTotal();
        }

        // Sent outside the lock on every call, including a null or unchanged order. Receivers run
        // on the main thread.
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).sendBroadcast(CartChangedFilter.createCartChangedIntent());

    }


}

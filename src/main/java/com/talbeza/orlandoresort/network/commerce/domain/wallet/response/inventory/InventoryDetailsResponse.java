/*
 * Carries a list of inventory details together with a ticket type. Its fields carry no
 * @SerializedName, and the setters let calling code assemble it from inventory details it already
 * holds.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory;

import com.solranex.uprnetworking.response.NetworkErrorContext;

import java.util.List;

public class InventoryDetailsResponse extends NetworkErrorContext<Object> {
    /**
     * Stays 0 until setTicketType is called.
     */
    private int ticketType;
    /**
     * Null until setInventoryDetailsList is called; the getter returns the very list reference the
     * setter stored.
     */
    private List<InventoryDetails> inventoryDetailsList;

    public InventoryDetailsResponse() {
    }

    public List<InventoryDetails> getInventoryDetailsList() {
        return inventoryDetailsList;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setInventoryDetailsList(List<InventoryDetails> inventoryDetailsList) {
        this.inventoryDetailsList = inventoryDetailsList;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }
}

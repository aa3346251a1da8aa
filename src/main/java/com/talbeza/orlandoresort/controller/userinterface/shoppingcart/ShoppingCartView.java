/*
 * Defines the calls that drive the shopping cart screen: showing park, express pass and add-on
 * ticket groups, ticket details, shipping options, progress, messages and the empty state. It
 * extends the item adapter's listener, so one implementation also receives that adapter's item
 * events.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart;

import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.AddOnTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartOffer;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingMethod;
import com.solranex.core.binding.ItemAdapter;

public interface ShoppingCartView extends ItemAdapter.Listener {
    /**
     * Takes a park id, while the express pass and add-on variants below take a park title.
     */
    void showParkTickets(ParkTicketGroups parkTicketGroups, int parkId);
    void showExpressPassGroups(ExpressPassTicketGroups expressPassTicketGroups, String parkTitle);
    /**
     * Selects an add-on group by its index in the given groups rather than by park title.
     */
    void showAddOnTicketsAt(AddOnTicketGroups addOnTicketGroups, int groupIndex);
    void showExpressPassTicketsFor(ExpressPassTicketGroups expressPassTicketGroups, String parkTitle);
    void showAddOnTickets(AddOnTicketGroups addOnTicketGroups, String parkTitle);
    void showExpressPassTickets(ExpressPassTicketGroups expressPassTicketGroups, String parkTitle);
    /**
     * Takes the old ticket's park title so the replacement can be placed against the park the old
     * ticket came from.
     */
    void replaceTicket(Ticket oldTicket, Ticket newTicket, String oldParkTitle);
    void showTicketDetails(Ticket ticket, String parkTitle);
    void showShippingOptions(ShippingMethod shippingMethod);
    /**
     * Unlike showCartTickets, it takes no data, so the implementation must get the cart contents
     * itself.
     */
    void refreshCart();
    void showMessage(String message);
    void setProgressVisible(boolean isVisible);
    void showEmptyState();
    void showCartTickets(CartOffer data);
    /**
     * The footer's checkout button.
     */
    void onCheckoutClicked(boolean checkoutSelected);
    /**
     * The footer's continue shopping button.
     */
    void onContinueShoppingClicked();
}

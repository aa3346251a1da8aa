package com.talbeza.orlandoresort.controller.userinterface.ice_tickets;

import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.AddOnTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceMessage;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionDataHolder;

import java.util.ArrayList;
import java.util.List;

public class CartInventoryErrors {

    /**
     * Never returns null. When no content data or config has loaded, a new empty TridionConfig is
     * returned, so callers can read getters without null checks.
     */
    public static TridionConfig getTridionConfig() {
        TridionDataHolder tridionData = TridionContentProvider.getTridionData();
        if (tridionData != null && tridionData.getTridionConfig() != null) {
            return tridionData.getTridionConfig();
        } else {
            return new TridionConfig();
        }
    }

    /**
     * Gets the error message to show the shopper when they attempt to add a cart item to the cart
     * and there was an error.
     * @return The error message to show the shopper.
     */
    public static String getCartErrorMessage(AddItemResponse addItemResponse, boolean includeDebugActionAndErrorCodeInfo) {
        // The config is never null, so the final fallback can read from it without a check.
        TridionConfig tridionConfig = getTridionConfig();

        String ER71_Failure_message = null;
        // A null response yields null rather than the fallback message.
        if (addItemResponse != null) {
            // Priority order: inventory or not-buyable errors first, then the not-orderable
            // message, then the max-quantity message. Only the first one present is used.
            if (addItemResponse.hasInventoryError() || addItemResponse.hasNotBuyableError()) {
                ER71_Failure_message = addItemResponse.getErrorMessage(includeDebugActionAndErrorCodeInfo);
            } else if (addItemResponse.getNotOrderableMessage() != null){
                ER71_Failure_message = addItemResponse.getNotOrderableMessage();
            } else if (addItemResponse.getMaxQuantityMessage() != null){
                ER71_Failure_message = addItemResponse.getMaxQuantityMessage();
            }

            // Falls back to the configured Er71 text when a response exists but none of its
            // messages were set.
            if (ER71_Failure_message == null) {
                ER71_Failure_message = tridionConfig.getEr71();
            }
        }
        return ER71_Failure_message;
    }

    /**
     * Checks if the provided add-on ticket groups has an inventory error.
     * @return true if the add-on ticket group has an inventory error, false otherwise
     */
    public static boolean hasAddOnInventoryError(AddOnTicketGroups addOnTicketGroups) {
        // The three groups are merged into one list, so an inventory error in any of them counts.
        // Groups that are null, or have null item lists, are skipped.
        List<OrderItem> orderItemList = new ArrayList<>();

        if (addOnTicketGroups != null) {
            if (addOnTicketGroups.getAllAddOns() != null && addOnTicketGroups.getAllAddOns().getOrderItems() != null)
                orderItemList.addAll(addOnTicketGroups.getAllAddOns().getOrderItems());
            if (addOnTicketGroups.getAdultAddOns() != null && addOnTicketGroups.getAdultAddOns().getOrderItems() != null)
                orderItemList.addAll(addOnTicketGroups.getAdultAddOns().getOrderItems());
            if (addOnTicketGroups.getChildAddOns() != null && addOnTicketGroups.getChildAddOns().getOrderItems() != null)
                orderItemList.addAll(addOnTicketGroups.getChildAddOns().getOrderItems());
        }

        return hasInventoryError(orderItemList);
    }

    /**
     * Checks if the provided list of order items has an inventory error.
     * @return true if the order item list has an inventory error, false otherwise
     */
    public static boolean hasInventoryError(List<OrderItem> orderItemList) {
        // The list itself must not be null, or the loop throws. It returns true on the first
        // message whose key matches any inventory error key. An empty list gives false.
        for (OrderItem order : orderItemList) {
            List<CommerceMessage> messageList = order.getMessages();
            for (CommerceMessage commerceMessage : messageList) {
                for (String errorKeys : CommerceMessage.INVENTORY_ERROR_KEYS) {
                    // Keys are compared exactly and case-sensitively, and a null message key never
                    // matches.
                    if (errorKeys.equals(commerceMessage.getKey()))
                        return true;
                }
            }
        }
        return false;
    }
}

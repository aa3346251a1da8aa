/*
 * Callback contract for the shopping list screen. It combines the card row actions and item
 * adapter callbacks with close, filter, checkout, retry and reload actions at the level of the
 * whole screen.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist;

import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel;
import com.solranex.core.binding.ItemAdapter;

public interface ShoppingListListener extends ShoppingListCommerceCardViewModel.CommerceCardActionCallback,
        ItemAdapter.Listener {

    void onCloseRequested();

    void onFilterApplied(String filterDate, String locationId);

    void onAddToCartRequested();

    void onFilterRequested();

    void onRetryRequested();

    void onReloadRequested();

}

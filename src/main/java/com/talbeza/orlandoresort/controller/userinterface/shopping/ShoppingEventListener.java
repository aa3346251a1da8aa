/*
 * Events a shopping screen reports to its host: add-ons chosen or removed, a category change,
 * personalization options offered and one picked, a ticket group chosen, and continue, checkout
 * and back navigation. Each method carries the object acted on, except the three navigation
 * methods, which carry nothing.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping;

import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup;

import java.util.List;

public interface ShoppingEventListener {

    void onAddOnSelected(AddOnsShoppingProductItem addOnsShoppingProductItem);

    void onAddOnRemoved(AddOnsShoppingProductItem addOnsShoppingProductItem);

    void onCategoryChanged(String categoryName, String fullCategoryName);

    void onPersonalizationOptions(List<PersonalizationExtrasProduct> options, PersonalizationExtrasProduct currentSelection);

    void onPersonalizationSelected(PersonalizationExtrasProduct selectedProduct);

    void onTicketGroupSelected(CommerceGroup ticketGroup);

    void onContinue();

    void onCheckout();

    void onBack();

}

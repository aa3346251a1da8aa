package com.talbeza.orlandoresort.controller.userinterface.addons;

import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem;
import com.solranex.core.binding.ItemAdapter;

/**
 * Clicks of the add-ons list: a product's select and details buttons, and the footer's back and
 * continue buttons.
 */
public interface AddOnsCallbacks extends ItemAdapter.Listener {

    void onSelectClick(AddOnsShoppingProductItem item);

    void onSeeDetailsClick(AddOnsShoppingProductItem item);

    void onBack();

    void onContinue();
}

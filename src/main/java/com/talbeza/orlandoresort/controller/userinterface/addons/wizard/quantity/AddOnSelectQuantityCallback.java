/*
 * Combines SKU selection and quantity-change listening with callbacks for a chosen SKU item and
 * for changes in loading state.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity;

import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSkuSelectionListener;

public interface AddOnSelectQuantityCallback extends ItemAdapter.Listener, AddOnSkuSelectionListener, AddOnQuantityChangeListener {
    void onSkuSelected(AddOnSelectQuantitySkuViewModel item);
    void onLoadingChanged(boolean loading);
}

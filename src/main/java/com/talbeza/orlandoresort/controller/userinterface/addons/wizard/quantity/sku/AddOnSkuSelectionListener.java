/*
 * Adapter listener through which a tapped SKU item reports itself for selection.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku;

import com.solranex.core.binding.ItemAdapter;

public interface AddOnSkuSelectionListener extends ItemAdapter.Listener {

    void onSkuItemSelected(AddOnSelectSkuItemViewModel skuViewModel);

}

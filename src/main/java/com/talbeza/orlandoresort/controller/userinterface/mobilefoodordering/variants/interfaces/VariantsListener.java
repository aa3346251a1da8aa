package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.interfaces;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedinterfaces.SharedActionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.VariantItemModel;
import com.solranex.core.binding.ItemAdapter;

/**
 * Combines the adapter row listener with the shared action callbacks, so one object serves both.
 */
public interface VariantsListener extends ItemAdapter.Listener, SharedActionListener {
  /**
   * Called when a variant is selected.
   */
  void onVariantSelected(VariantItemModel model);

  /**
   * Called to add the currently selected variant to the cart.
   */
  void onAddToCart();
}

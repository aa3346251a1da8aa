/*
 * Row model for one product variant. It holds the variant's UUID, name, formatted price text and
 * checked state, and setChecked notifies binding so the row redraws.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.cynetor.vnfmdata.data.Product;

/**
 * Item model for a particular variant, shown in the list of
 * {@link MobileFoodOrderingVariantsViewModel}.
 */
public class VariantItemModel extends BaseBindingItem {
  private final String menuItemUuid;
  private final String name;
  /**
   * Stays null when the product's price is zero.
   */
  private String priceText;
  private boolean checked;

  public VariantItemModel(Product product) {
    menuItemUuid = product.getMenuItemUuid();
    name = product.getName();
    // The price is compared as a double; a price of 0 leaves priceText null, while a price of 4.5
    // is formatted by CurrencyUtils with the digit arguments 2 and 2.
    if (product.getPrice().doubleValue() != 0.0) {
      priceText = CurrencyUtils.formatCurrencyWithDigits(product.getPrice(), 2, 2);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.mobile_food_ordering_variant_item_view;
  }

  public boolean isChecked() {
    return checked;
  }

  public String getName() {
    return name;
  }

  public String getPriceText() {
    return priceText;
  }

  public String getMenuItemUuid() {
    return menuItemUuid;
  }

  public int getStableId() {
    // Derived from the UUID's hash, so two variants with the same UUID share an id.
    return menuItemUuid.hashCode();
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    // Notifies binding so the row redraws its checked state.
    notifyPropertyChanged(190);
  }
}

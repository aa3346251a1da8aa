/*
 * Bindable list item for one SKU choice in the quantity step, holding the SKU, its display text
 * and a selection flag; the fields are package-private so the Parceler wrapper in this package can
 * read and write them directly.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnSku;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class AddOnSelectSkuItemViewModel extends BaseBindingItem {

    AddOnSku sku;

    String displayText;

    boolean selected;

    public AddOnSelectSkuItemViewModel() {
    }

    public AddOnSelectSkuItemViewModel(AddOnSku sku) {
        this.sku = sku;
    }

    @Override
    public int getLayoutId() {
        // Each item inflates the shared SKU item layout.
        return R.layout.item_add_on_select_sku;
    }

    public AddOnSku getSku() {
        return sku;
    }

    public void setSku(AddOnSku sku) {
        this.sku = sku;
    }

    public String getDisplayText() {
        // The text comes from the SKU's display value, not from the displayText field, so a SKU
        // must be set before this is called.
        return sku.getDisplayValue();
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
        notifyPropertyChanged(326);
    }

    public boolean getBuyable() {
        // Also delegates to the SKU, so it needs a SKU as well.
        return sku.getBuyable();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Notifies the binding so the item's selected look updates immediately.
        this.selected = selected;
        notifyPropertyChanged(1039);
    }
}

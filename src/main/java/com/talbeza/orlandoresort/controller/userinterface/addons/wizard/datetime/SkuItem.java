/*
 * Wraps one AddOnSku as a bindable list row whose selected flag the calendar's selection listener
 * switches, one row at a time.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnSku;
import com.solranex.core.binding.BaseBindingItem;

public class SkuItem extends BaseBindingItem {

    boolean selected = false;
    private AddOnSku sku;

    /**
     * Leaves sku null, so getBuyable and getDisplayText need the other constructor.
     */
    public SkuItem() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_variable_price_skus;
    }

    public SkuItem(AddOnSku sku) {
        this.sku = sku;
    }

    public boolean getBuyable() {
        return sku.getBuyable();
    }

    public String getDisplayText() {
        return sku.getDisplayValue();
    }

    public AddOnSku getSku() {
        return sku;
    }


    public boolean isSelected() {
        return selected;
    }

    /**
     * Raises a property change so the bound row redraws.
     */
    public void setSelected(boolean checked) {
        this.selected = checked;
        notifyPropertyChanged(1039);
    }
}

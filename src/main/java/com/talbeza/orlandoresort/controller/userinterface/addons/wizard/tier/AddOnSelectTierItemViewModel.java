/*
 * Bindable row for one tier in the tier picker. It wraps a Tier, supplies the row layout and the
 * adult and child price labels, and carries a selected flag that AddOnSelectTierViewModel flips on
 * taps. Its fields are package-visible so the Parcel wrapper can copy them directly.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class AddOnSelectTierItemViewModel extends BaseBindingItem {

    boolean selected = false;
    Tier tierObject;

    public AddOnSelectTierItemViewModel() {
        //for parceler
    }

    public AddOnSelectTierItemViewModel(Tier tier) {
        this();
        tierObject = tier;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_on_select_tier;
    }

    /**
     * The label comes from shared configuration rather than from the tier, so every row shows the
     * same text.
     */
    public String getAdultPriceLabel() {
        return CartInventoryErrors.getTridionConfig().getAdultLabel();
    }

    public String getChildPriceLabel() {
        return CartInventoryErrors.getTridionConfig().getChildLabel();
    }

    public Tier getTierObject() {
        return tierObject;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Notifies data binding with a fixed property id so the row redraws its selected state
     * straight away.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(1039);
    }
}

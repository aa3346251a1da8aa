/*
 * Row model for one selectable modifier. It takes the name, description and formatted price from
 * the product group, and holds checked and enabled flags whose setters notify the bound view.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.cynetor.vnfmdata.data.ProductGroup;

import timber.log.Timber;

public class ModifierItemViewModel extends BaseBindingItem {

    private String name;
    private String description;
    private String price;

    private boolean enabled;
    private boolean checked;
    private boolean singleSelection;
    private boolean priceError;
    private ProductGroup productGroup;

    public ModifierItemViewModel(ProductGroup productGroup, boolean checked, boolean singleSelection) {
        super();

        this.productGroup = productGroup;
        this.name = productGroup.getProductInfo().getName();
        this.description = productGroup.getProductInfo().getDescription();
        this.enabled = true;
        this.singleSelection = singleSelection;

        // The price is formatted with two fraction digits. If formatting throws, priceError is set
        // and the constructor returns early, leaving checked false; the owning group then drops
        // the item.
        try {
            this.price = CurrencyUtils.formatCurrencyWithDigits(productGroup.getProductInfo().getDefaultPrice(), 2, 2);
        }
        catch(Exception exception) {
            Timber.d("Unable to convert Price for Modifier");
            priceError = true;
            return;
        }

        if(checked) {
            this.checked = true;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_modifier_item_view;
    }

    public String getName2() {
        return name;
    }

    public String getDescription2() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ProductGroup getProductGroup() {
        return productGroup;
    }

    public boolean isPriceError() {
        return priceError;
    }

    public boolean isSingleSelection() {
        return singleSelection;
    }

    /**
     * Notifies the binding so the view shows the new checked state; the group's selection logic
     * calls this.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(190);
    }

    /**
     * Notifies the binding so the view shows whether the row can be tapped; disableUnchecked and
     * onItemToggled call this.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(365);
    }

}

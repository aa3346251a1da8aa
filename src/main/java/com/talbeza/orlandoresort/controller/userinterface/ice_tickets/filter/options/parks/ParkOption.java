/*
 * Holds one park-count choice built from a UIControlField: its display text, its service
 * identifier, and a selected flag that starts false. ParksFilterViewModel creates these, sets
 * their flags, and parses the display text as a number to pick a description. setSelected raises a
 * property-change notification so a bound row view redraws its selection.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.UIControlField;
import com.solranex.core.binding.BaseBindingItem;

public class ParkOption extends BaseBindingItem {

    private String displayValue;
    private String serviceIdentifier;
    private boolean selected;

    public ParkOption(UIControlField option) {
        this.displayValue = option.getDisplayValue();
        this.serviceIdentifier = option.getServiceIdentifier();
        this.selected = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_park_options;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getServiceIdentifier() {
        return serviceIdentifier;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(1039);
    }

}

/*
 * Holds one day choice built from a UIControlField: its display text, its service identifier, and
 * a selected flag that starts false. DayOption creates these, decides which ones start selected,
 * and feeds them to its adapter. setSelected also raises a property-change notification, so a
 * bound row view can redraw its selection state.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.UIControlField;
import com.solranex.core.binding.BaseBindingItem;

public class DayFilterOption extends BaseBindingItem {

    private String serviceIdentifier;
    private String displayValue;
    private boolean selected;

    public DayFilterOption(UIControlField entry) {
        this.displayValue = entry.getDisplayValue();
        this.serviceIdentifier = entry.getServiceIdentifier();
        this.selected = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_day_options;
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

/*
 * Bindable list item for one cabana tier, filled from a CabanaTier by the convenience constructor.
 * The fields are package-private so the Parcel wrapper in this package can read and write them
 * directly. Only setSelected notifies the binding; the other setters change values without a
 * notification.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AddOnSelectCabanaTierItemViewModel extends BaseBindingItem {
    String tierName;
    String maxCapacity;
    /**
     * Holds the list reference passed in, not a copy.
     */
    List<String> partNumber;
    boolean selected = false;
    String availability;

    /**
     * Used when reading from a Parcel; all fields stay at their defaults until set.
     */
    public AddOnSelectCabanaTierItemViewModel() {}

    public AddOnSelectCabanaTierItemViewModel(CabanaTier cabanaTier) {
        this();
        this.setPartNumber(cabanaTier.getPartNumber());
        this.setTierName(cabanaTier.getName());
        this.setMaxCapacity(cabanaTier.getMaxCapacity());
        this.setAvailability(cabanaTier.getAvailability());
    }

    public String getAvailability() {
        return availability;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_on_select_cabana_tier;
    }

    public String getMaxCapacity() {
        return maxCapacity;
    }

    public List<String> getPartNumber() {
        return partNumber;
    }

    public String getTierName() {
        return tierName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setMaxCapacity(String maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public void setPartNumber(List<String> partNumber) {
        this.partNumber = partNumber;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(1039);
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }
}

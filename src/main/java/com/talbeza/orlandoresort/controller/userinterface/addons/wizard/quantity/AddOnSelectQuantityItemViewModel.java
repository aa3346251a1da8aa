/*
 * Row model for one age group in the add-on quantity picker: it carries the labels, price and
 * current count, and works out from the count and the min and max bounds whether the increase and
 * decrease controls are enabled. setCount, setMinValue and setMaxValue keep those two flags in
 * step, so the bounds and the count may be set in any order and the flags end up the same.
 * getLayoutId names the row layout the binding inflates for this item.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

import java.util.Locale;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
public class AddOnSelectQuantityItemViewModel extends BaseBindingItem {
    String agesKey;
    String agesLabel;
    int minValue;
    int maxValue;
    String price;
    String unitLabel;
    boolean showPrice;
    int count;
    boolean decreaseEnabled;
    boolean increaseEnabled;
    String startingFromLabel;
    boolean showStartingFromLabel;

    /**
     * Used when a model is rebuilt from a parcel.
     */
    public AddOnSelectQuantityItemViewModel() {
    }

    public AddOnSelectQuantityItemViewModel(String key) {
        agesKey = key;
    }

    public String getAgesKey() {
        // Locale.US keeps the upper-casing independent of the device locale; for example "child"
        // becomes "CHILD".
        return agesKey.toUpperCase(Locale.US);
    }

    public String getAgesLabel() {
        return agesLabel;
    }

    public int getCount() {
        return count;
    }

    public String getCountString() {
        return Integer.toString(count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_on_select_quantity_item;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getPrice() {
        return price;
    }

    public String getStartingFromLabel() {
        return startingFromLabel;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public boolean isDecreaseEnabled() {
        return decreaseEnabled;
    }

    public boolean isIncreaseEnabled() {
        return increaseEnabled;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public boolean isShowStartingFromLabel() {
        return showStartingFromLabel;
    }

    public void setAgesLabel(String agesLabel) {
        this.agesLabel = agesLabel;
    }

    /**
     * A null count is logged and ignored, leaving the count and both flags as they were. Otherwise
     * the value is stored without clamping and both flags are recomputed; with min 0 and max 4, a
     * count of 4 disables increase and enables decrease, and a count of 0 does the reverse.
     */
    public void setCount(Integer count) {
        if (count != null) {
            this.count = count;
            increaseEnabled = count < this.maxValue;
            decreaseEnabled = count > this.minValue;
        } else {
            Timber.d("setCount() called with: count = null");
        }
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Only the increase flag depends on the max, so only it is recomputed; with a count of 2,
        // raising max from 0 to 4 turns increase on.
        increaseEnabled = this.count < maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Only the decrease flag depends on the min; with a count of 1, a min of 1 turns decrease
        // off and a min of 0 turns it on.
        decreaseEnabled = this.count > minValue;
    }

    public void setPrice(String price) {
        this.price = price;
        // The only setter here that notifies the binding; changes made through the others are not
        // pushed to bound views by this class.
        notifyPropertyChanged(846);
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setShowStartingFromLabel(boolean showStartingFromLabel) {
        this.showStartingFromLabel = showStartingFromLabel;
    }

    public void setStartingFromLabel(String startingFromLabel) {
        this.startingFromLabel = startingFromLabel;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }
}

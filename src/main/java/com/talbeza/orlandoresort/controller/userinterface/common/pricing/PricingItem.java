package com.talbeza.orlandoresort.controller.userinterface.common.pricing;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

/**
 * Simple row object for the pricing list views
 */
public class PricingItem extends BaseBindingItem {
    private String title;
    private String description;
    private String amount;
    private boolean selected;

    /**
     * Leaves every field null and selected false. The public constructors chain through this one.
     */
    PricingItem() {
    }

    /**
     * Construct a row for the list
     * @param title The title of the row
     * @param amount The value associated with the title/row
     */
    public PricingItem(String title, String amount) {
        // The description stays null in this form.
        this(title, amount, null);
    }

    /**
     * Construct a row for the list
     * @param title The title of the row
     * @param amount The value associated with the title/row
     * @param description Optional further description of the row, if addition info is required
     */
    public PricingItem(String title, String amount, String description) {
        this();
        this.title = title;
        this.amount = amount;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** {@inheritDoc} */
    @Override
    public int getLayoutId() {
        // Every pricing row binds to the same row layout.
        return R.layout.item_display_pricing_list;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Set the current selected status of the item
     * @param selected Flag to set of row is selected by the user or not
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Raises a property change so views bound to the row refresh after the selection flips.
        notifyPropertyChanged(124);
    }

}

/*
 * Holds the bindable data for an item header row: title, subtitle and detail text fixed at
 * construction, a quantity that starts at 1, and localized alt text for the plus and minus icons.
 * The alt text is looked up once in the constructor. The two alt-text setters and the quantity
 * setter each call notifyPropertyChanged so that bound views refresh.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.uprlocalization.LocalizedStrings;

public class ItemHeaderModel extends BaseBindingItem {
    private String headerTitle;
    private String headerSubtitle;
    private String headerDetail;

    /**
     * Starts at 1. setQuantity accepts any int, including zero or negative values, without
     * checking.
     */
    private int quantity = 1;

    private String plusIconAltText;
    private String minusIconAltText;

    public ItemHeaderModel(String headerTitle, String headerSubtitle, String headerDetail, LocalizedStrings localizedStrings) {
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerDetail = headerDetail;
        // Runs once, so the alt text keeps the language that was active at construction. A null
        // localizedStrings throws a NullPointerException here.
        applyLocalizedAltText(localizedStrings);
    }

    public String getMinusIconAltText() {
        return minusIconAltText;
    }

    /**
     * Private: the value is only assigned from applyLocalizedAltText.
     */
    private void setMinusIconAltText(String minusIconAltText) {
        this.minusIconAltText = minusIconAltText;
        // Passes the binding property id so that views bound to this getter re-read it.
        notifyPropertyChanged(297);
    }

    public String getPlusIconAltText() {
        return plusIconAltText;
    }

    private void setPlusIconAltText(String plusIconAltText) {
        this.plusIconAltText = plusIconAltText;
        notifyPropertyChanged(560);
    }

    private void applyLocalizedAltText(LocalizedStrings localizedStrings) {
        setPlusIconAltText(localizedStrings.getString(RestaurantLabels.RESTAURANT_CART_PLUS_ICON_ALT_TEXT.getKey()));
        setMinusIconAltText(localizedStrings.getString(RestaurantLabels.RESTAURANT_CART_MINUS_ICON_ALT_TEXT.getKey()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_food_ordering_item_view_header;
    }

    public String getHeaderSubtitle() {
        return headerSubtitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getHeaderDetail() {
        return headerDetail;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Called from outside to change the count. The notification below is what makes the bound
     * layout show the new value.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(600);
    }
}

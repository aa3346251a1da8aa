/*
 * Holds one calendar day for the variable-price list: its display label and date, the adult and
 * child price texts with their visibility, the selection and selectability flags, and the seasonal
 * skus and tcm ids found for it. VariablePriceCalendar2 creates these in buildDays and fills them
 * from price-inventory or seasonal ticket data. Most setters raise a property change so bound
 * views redraw, but setSelectable, setTcmIdTertiary, setSelectedDate and setSkusByAge only store
 * the value.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.solranex.core.binding.BaseBindingItem;

import java.util.Date;
import java.util.HashMap;

public class DayItem extends BaseBindingItem {
    /**
     * Formatted with the pattern EEE, MMM dd, yyyy; the calendar parses it back into yyyy-MM-dd
     * lookup keys, so the label also serves as the day's key.
     */
    private String dateLabel;
    private Date date;
    private String adultPriceLabel;
    private String childPriceLabel;
    private String adultPriceText;
    private String childPriceText;
    private String tcmIdPrimary;
    private String tcmIdSecondary;
    private String tcmIdTertiary;
    private boolean selected;
    /**
     * The calendar sets this true when a day has no available price, so false marks a day that has
     * availability.
     */
    private boolean selectable;
    private boolean seasonalExtrasAvailable;
    private boolean adultVisible;
    private boolean childVisible;
    private static int wideSpan = 14;
    private static int compactSpan = 10;

    /**
     * Seasonal skus keyed by their lowercased AGE attribute, filled by applySeasonalTickets.
     */
    HashMap<String, PersonalizationExtrasResultSku> skusByAge;

    DayItem(String dateLabel, String adultPriceLabel, String childPriceLabel, Date date) {
        this.dateLabel = dateLabel;
        this.date = date;
        this.adultPriceLabel = adultPriceLabel;
        this.childPriceLabel = childPriceLabel;
    }

    public String getAdultPriceLabel() {
        return adultPriceLabel;
    }

    public String getChildPriceLabel() {
        return childPriceLabel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_variable_price_commerce_list;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getAdultPriceText() {
        return adultPriceText;
    }

    public String getChildPriceText() {
        return childPriceText;
    }

    /**
     * A day with the adult price visible takes 10 span units and any other day takes 14; child
     * visibility does not affect the span.
     */
    public int getItemSpan() {
        return adultVisible ? compactSpan : wideSpan;
    }

    public String getDateLabel() {
        return dateLabel;
    }

    public String getTcmIdTertiary() {
        return tcmIdTertiary;
    }

    public Date getDate() {
        return date;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(1039);
    }

    public void setAdultPriceText(String adultPriceText) {
        this.adultPriceText = adultPriceText;
        notifyPropertyChanged(41);
    }

    public void setChildPriceText(String childPriceText) {
        this.childPriceText = childPriceText;
        notifyPropertyChanged(200);
    }

    /**
     * Replaces the day's date when an inventory event reports its own start date; the label keeps
     * its original text.
     */
    public void setSelectedDate(Date invEvent) {
        this.date = invEvent;
    }

    public HashMap<String, PersonalizationExtrasResultSku> getSkusByAge() {
        return skusByAge;
    }

    public String getTcmIdSecondary() {
        return this.tcmIdSecondary;
    }

    public String getTcmIdPrimary() {
        return this.tcmIdPrimary;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    public boolean isSeasonalExtrasAvailable() {
        return seasonalExtrasAvailable;
    }

    public void setSeasonalExtrasAvailable(boolean extrasAvailable) {
        this.seasonalExtrasAvailable = extrasAvailable;
        notifyPropertyChanged(589);
    }

    void setSkusByAge(HashMap<String, PersonalizationExtrasResultSku> skusByAge) {
        this.skusByAge = skusByAge;
    }

    public void setAdultVisible(boolean adultVisible) {
        this.adultVisible = adultVisible;
        notifyPropertyChanged(1070);
    }

    public boolean isAdultVisible() {
        return this.adultVisible;
    }

    public boolean isChildVisible() {
        return this.childVisible;
    }

    public void setChildVisible(boolean childVisible) {
        this.childVisible = childVisible;
        notifyPropertyChanged(1080);
    }

    public void setTcmIdSecondary(String tcmIdSecondary) {
        this.tcmIdSecondary = tcmIdSecondary;
        notifyPropertyChanged(1158);
    }

    public void setTcmIdTertiary(String tcmIdTertiary) {
        this.tcmIdTertiary = tcmIdTertiary;
    }

    public void setTcmIdPrimary(String tcmId) {
        this.tcmIdPrimary = tcmId;
        notifyPropertyChanged(1159);
    }
}

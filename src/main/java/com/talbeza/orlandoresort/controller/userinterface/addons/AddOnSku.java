/*
 * Plain data holder for one add-on choice, parceled through AddOnSku$$Parcelable, whose identity
 * for equals and hashCode rests on its display value and part numbers alone.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons;

import com.talbeza.orlandoresort.utils.ArrayUtils;
import com.talbeza.orlandoresort.utils.HashCodeUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AddOnSku {

    /**
     * Fields are package-private so AddOnSku$$Parcelable in the same package reads and writes them
     * directly.
     */
    String displayValue;
    List<String> partNumbers;
    boolean buyable;
    boolean isDefaultInUiWizard;
    /**
     * Boxed so that null can mean no limit; the parcel wrapper keeps that null apart from any
     * number.
     */
    Integer datePriceListLimit;

    public AddOnSku() {
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public List<String> getPartNumbers() {
        return partNumbers;
    }

    public void setPartNumbers(List<String> partNumbers) {
        this.partNumbers = partNumbers;
    }

    public boolean getBuyable() {
        return buyable;
    }

    public void setBuyable(boolean buyable) {
        this.buyable = buyable;
    }

    public boolean getDefaultInWizard() {
        return isDefaultInUiWizard;
    }

    public void setDefaultInUiWizard(boolean isDefaultInUiWizard) {
        this.isDefaultInUiWizard = isDefaultInUiWizard;
    }

    public Integer getDatePriceListLimit() {
        return datePriceListLimit;
    }

    public void setDatePriceListLimit(Integer datePriceListLimit) {
        this.datePriceListLimit = datePriceListLimit;
    }

    /**
     * Only these two fields count, so two skus differing only in buyable, the wizard flag or the
     * limit are equal and hash alike.
     */
    private Object[] getSignificantFields() {
        return new Object[]{
                displayValue, partNumbers
        };
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddOnSku)) {
            return false;
        }
        return ArrayUtils.arraysEqual(getSignificantFields(),
                ((AddOnSku) other).getSignificantFields());
    }

    @Override
    public int hashCode() {
        // Hashes the same array that equals compares, keeping equal skus on equal hash codes.
        return HashCodeUtils.hashObject(23, getSignificantFields());
    }

}

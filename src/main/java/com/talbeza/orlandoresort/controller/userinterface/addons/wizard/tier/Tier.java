/*
 * Holds one add-on tier: adult and child part numbers, names, prices for each side and an
 * availability flag for each side. The tier view model fills the flags and prices from inventory
 * responses. Setting a non-empty part number marks that side unavailable until a matching event
 * says otherwise. Fields are package-visible so the Parcel wrapper can copy them directly.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier;

import android.text.TextUtils;

import com.talbeza.orlandoresort.utils.CurrencyUtils;

import java.math.BigDecimal;

import org.parceler.Parcel;

@Parcel
public class Tier {

    String mAdultPartNumber;
    String mChildPartNumber;
    String mTierName;
    BigDecimal mChildPrice;
    BigDecimal mAdultPrice;
    String mDisplayName;
    /**
     * Both flags default to true, so a side with no part number never blocks the tier.
     */
    boolean adultAvailable = true;
    boolean childAvailable = true;

    String getAdultPartNumber() {
        return this.mAdultPartNumber;
    }

    /**
     * An empty or null value leaves the flag as it is. Calling this with a part number after an
     * availability check resets the adult flag to false.
     */
    public void setAdultPartNumber(String mAdultPartNumber) {
        if (!TextUtils.isEmpty(mAdultPartNumber)) {
            this.adultAvailable = false;
        }
        this.mAdultPartNumber = mAdultPartNumber;
    }

    String getChildPartNumber() {
        return mChildPartNumber;
    }

    /**
     * Mirrors the adult setter: a non-empty part number sets the child flag to false.
     */
    public void setChildPartNumber(String mChildPartNumber) {
        if (!TextUtils.isEmpty(mChildPartNumber)) {
            this.childAvailable = false;
        }
        this.mChildPartNumber = mChildPartNumber;
    }

    public String getTierName() {
        return mTierName;
    }

    public void setTierName(String mTierName) {
        this.mTierName = mTierName;
    }

    public BigDecimal getChildPrice() {
        return mChildPrice;
    }

    public void setChildPrice(BigDecimal mChildPrice) {
        this.mChildPrice = mChildPrice;
    }

    public BigDecimal getAdultPrice() {
        return mAdultPrice;
    }

    public void setAdultPrice(BigDecimal mAdultPrice) {
        this.mAdultPrice = mAdultPrice;
    }

    /**
     * Returns null instead of formatting when no price has been set, for example before any
     * matching event supplied one.
     */
    public String getAdultPriceFormatted() {
        return mAdultPrice == null ? null : CurrencyUtils.formatCurrency(mAdultPrice);
    }

    public String getChildPriceFormatted() {
        return mChildPrice == null ? null : CurrencyUtils.formatCurrency(mChildPrice);
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    boolean isAdultAvailable() {
        return adultAvailable;
    }

    void setAdultAvailable(boolean adultAvailable) {
        this.adultAvailable = adultAvailable;
    }

    boolean isChildAvailable() {
        return childAvailable;
    }

    void setChildAvailable(boolean childAvailable) {
        this.childAvailable = childAvailable;
    }

}

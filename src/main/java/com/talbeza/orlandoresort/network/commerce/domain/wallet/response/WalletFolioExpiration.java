/*
 * Card expiry as month and year strings from JSON, with parsers that turn them into Integers and
 * yield null on failure, so callers such as WalletFolioCard.isExpired must check for null.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class WalletFolioExpiration implements Cloneable{

    @SerializedName("month") String month;
    @SerializedName("year") String year;



    public String getMonth() {
        return month;
    }

    public Integer getMonthInt() {
        try {
            // A null or non-numeric month such as "ab" makes parseInt throw NumberFormatException,
            // which is logged and turned into null.
            return Integer.parseInt(month);
        } catch (NumberFormatException e) {
            timber.log.Timber.e(e, "getMonthInt: ");
        }

        return null;
    }

    public String getYear() {
        return year;
    }

    public Integer getYearInt() {
        try {
            return Integer.parseInt(year);
        } catch (NumberFormatException e) {
            timber.log.Timber.e(e, "getYearInt: ");
        }

        return null;
    }



    @Override
    protected Object clone(){
        WalletFolioExpiration copy;
        try{
            // Only strings are held, and they cannot change, so the shallow copy is already
            // independent of the original.
            copy = (WalletFolioExpiration)super.clone();
        }catch(CloneNotSupportedException e){
            copy = new WalletFolioExpiration();
            copy.month = this.month;
            copy.year = this.year;
        }
        return copy;
    }
}

/*
 * Holds one saved payment card as parsed by Gson and carried between Android components through
 * its Parceler wrapper. Expiry is judged by turning the expiration's month and year strings into
 * ints and passing them to CardDetailsViewModel.isExpired, with -1 for any part that fails to
 * parse. The primary flag may be null from JSON and then reads as false. clone returns a copy with
 * its own expiration object, so the two cards no longer share that object.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CardDetailsViewModel;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@Parcel
public class WalletFolioCard extends GsonObject implements Cloneable{

    @SerializedName("primary") Boolean primary;
    @SerializedName("type") String type;
    @SerializedName("name") String name;
    @SerializedName("lastFour") String lastFour;
    @SerializedName("cardId") String cardId;
    @SerializedName("expiration") WalletFolioExpiration expiration;
    @SerializedName("addressId") String addressId;



    public String getAddressId() {
        return addressId;
    }

    public String getCardId() {
        return cardId;
    }

    public WalletFolioExpiration getExpiration() {
        return expiration;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isExpired() {
        if (expiration != null) {
            // -1 stands for a month or year that could not be parsed
            int expirationMonth = -1;
            Integer expirationMonthObject = expiration.getMonthInt();
            if (expirationMonthObject != null) {
                expirationMonth = expirationMonthObject;
            }

            int expirationYear = -1;
            Integer expirationYearObject = expiration.getYearInt();
            if (expirationYearObject != null) {
                expirationYear = expirationYearObject;
            }

            // Example: a month of "1x" fails to parse, so isExpired receives -1 for the month; how
            // -1 is judged is decided inside CardDetailsViewModel.
            return CardDetailsViewModel.isExpired(expirationMonth, expirationYear);
        } else {
            return false;
        }
    }

    public Boolean isPrimary() {
        // Unboxing a null primary would throw, so null is mapped to false before it is returned.
        return primary == null ? false : primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }



    @Override
    public Object clone() {
        WalletFolioCard copy;
        try{
            // super.clone makes a shallow field-by-field copy; the catch branch copies fields by
            // hand instead.
            copy = (WalletFolioCard)super.clone();
        }catch(CloneNotSupportedException e){
            copy = new WalletFolioCard();
            copy.primary = this.primary;
            copy.type = this.type;
            copy.name = this.name;
            copy.lastFour = this.lastFour;
            copy.expiration = this.expiration;
            copy.addressId = this.addressId;
        }
        // Runs on both paths and swaps the shared expiration reference for its own copy; the
        // string fields stay shared because strings cannot change.
        copy.expiration = this.expiration == null ? null : (WalletFolioExpiration) this.expiration.clone();

        return copy;
    }
}

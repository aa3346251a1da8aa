package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * A travel party member of the resort charge account, with the spending limit set for them.
 */
@Parcel
public class WalletTravelPartyMember extends GsonObject {

    @SerializedName("guestId")
    String guestId;

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;

    @SerializedName("spendingLimit")
    String spendingLimit;

    public String getGuestId() {
        return guestId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSpendingLimit() {
        return spendingLimit;
    }
}

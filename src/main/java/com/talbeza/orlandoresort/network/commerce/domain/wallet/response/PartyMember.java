package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

/**
 * The travel party member a folio transaction was charged by.
 */
@Parcel
public class PartyMember extends GsonObject {

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;

    /**
     * First and last name with a space between, leaving out whichever is missing.
     */
    public String getFullName() {
        StringBuilder name = new StringBuilder();
        if (firstName != null) {
            name.append(firstName);
        }
        if (lastName != null) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(lastName);
        }
        return name.toString();
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

import java.math.BigDecimal;
import java.math.BigInteger;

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

    @SerializedName("suffix")
    String suffix;

    @SerializedName("sequenceId")
    String sequenceId;

    @SerializedName("spendingLimit")
    BigInteger spendingLimit;

    @SerializedName("unlimited")
    Boolean unlimited;

    @SerializedName("spentAmount")
    BigDecimal spentAmount;

    /** The highest daily limit the folio takes; a member at it has, in effect, no limit. */
    private static final BigInteger MAX_LIMIT = BigInteger.valueOf(99999);

    public static BigInteger getMaxLimit() {
        return MAX_LIMIT;
    }

    public String getGuestId() {
        return guestId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    /** First name, last name and suffix, those that are given, joined by spaces. */
    public String getFullName() {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{firstName, lastName, suffix}) {
            if (part != null && !part.isEmpty()) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part);
            }
        }
        return name.toString();
    }

    public BigInteger getSpendingLimit() {
        return spendingLimit;
    }

    public Boolean getUnlimited() {
        return unlimited;
    }

    public BigDecimal getSpentAmount() {
        return spentAmount;
    }
}

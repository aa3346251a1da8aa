/*
 * Parcelable record of one travel-party member's ticket: its plu, member id, price amount and
 * adult flag. The item constructor reads the plu and the adult flag from a
 * TravelPartyMemberTicketsItem. The amount stays null until setAmount is called, which
 * GuestSelfServiceUtils.applyQuickCartResponse does using quick-cart unit pricing.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.SourceSystemDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;

import java.math.BigDecimal;

import org.apache.commons.lang3.BooleanUtils;

public class TravelPartyMemberTicket implements Parcelable {

    private String plu;
    private String memberId;
    private BigDecimal amount;
    private boolean adult;

    /**
     * Reads fields in the order writeToParcel writes them; the two methods must change together.
     */
    private TravelPartyMemberTicket(Parcel parcel) {
        plu = parcel.readString();
        memberId = parcel.readString();
        amount = (BigDecimal) parcel.readSerializable();
        adult = parcel.readByte() != 0;
    }

    public static final Creator<TravelPartyMemberTicket> CREATOR = new Creator<TravelPartyMemberTicket>() {
        @Override
        public TravelPartyMemberTicket createFromParcel(Parcel in) {
            return new TravelPartyMemberTicket(in);
        }

        @Override
        public TravelPartyMemberTicket[] newArray(int size) {
            return new TravelPartyMemberTicket[size];
        }
    };

    TravelPartyMemberTicket(TravelPartyMemberTicketsItem travelPartyMemberTicketsItem, String memberId) {
        this.memberId = memberId;
        plu = travelPartyMemberTicketsItem.getPlu();
        readAdultFlag(travelPartyMemberTicketsItem);
    }

    /**
     * Missing source system details leave adult false, and BooleanUtils.toBoolean also yields
     * false for a null Boolean, so only an explicit true marks an adult.
     */
    private void readAdultFlag(TravelPartyMemberTicketsItem travelPartyMemberTicketsItem) {
        SourceSystemDetails sourceSystemDetail = travelPartyMemberTicketsItem.getSourceSystemDetails();
        if (sourceSystemDetail != null) {
            adult = BooleanUtils.toBoolean(sourceSystemDetail.isAdult());
        }
    }

    public String getMemberId() {
        return memberId;
    }

    String getPlu() {
        return plu;
    }

    BigDecimal getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    boolean isAdult() {
        return adult;
    }

    void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Writes the plu, member id, amount as Serializable, and adult as one byte (1 for true, 0 for
     * false), matching the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plu);
        dest.writeString(memberId);
        dest.writeSerializable(amount);
        dest.writeByte((byte) (adult ? 1 : 0));
    }
}

/*
 * Gson and Parceler model of a wallet folio reply holding the cards, an alert, the travel party
 * and whether a PIN exists.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class WalletFolioResult extends GsonObject {

    @SerializedName("cards") List<WalletFolioCard> cards;
    @SerializedName("alert") WalletFolioAlert alert;
    @SerializedName("travelParty") List<WalletTravelPartyMember> travelParty;
    @SerializedName("hasPin") Boolean hasPin;



    public WalletFolioAlert getAlert() {
        return alert;
    }

    public List<WalletFolioCard> getCards() {
        return cards;
    }

    public Boolean getHasPin() {
        // A missing hasPin key leaves the field null, which is reported as false rather than
        // unboxed.
        return hasPin != null ? hasPin : false;
    }

    public List<WalletTravelPartyMember> getTravelParty() {
        return travelParty;
    }
}

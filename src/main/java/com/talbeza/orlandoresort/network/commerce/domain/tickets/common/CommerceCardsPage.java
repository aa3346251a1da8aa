package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import java.util.List;

import org.parceler.Parcel;

/**
 * A page of ticket cards and the controls shown above them.
 */
@Parcel
public class CommerceCardsPage extends GsonObject {

    @SerializedName("cards")
    List<CommerceCard> cards;

    @SerializedName("controls")
    List<CommerceUIControl> controls;

    public List<CommerceCard> getCards() {
        return cards;
    }

    public List<CommerceUIControl> getControls() {
        return controls;
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import java.util.List;

import org.parceler.Parcel;

/**
 * A group of card items of one ticket card.
 */
@Parcel
public class CommerceGroup extends GsonObject {

    @SerializedName("cardItems")
    List<CommerceCardItem> cardItems;

    public List<CommerceCardItem> getCardItems() {
        return cardItems;
    }
}

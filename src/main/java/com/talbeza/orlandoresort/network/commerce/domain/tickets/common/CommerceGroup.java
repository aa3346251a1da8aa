package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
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

    /**
     * The first item for adults (or of no age), or null.
     */
    public CommerceCardItem getAdultItem() {
        if (cardItems != null) {
            for (CommerceCardItem item : cardItems) {
                if (item != null && CommerceAttributes.isAdultOrUnspecified(item.getAttributeMap())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The details page of the group: the details label of its adult item's detail content.
     */
    public String getCommerceCardDetailsHtmlString(Context context) {
        CommerceCardItem adultItem = getAdultItem();
        return adultItem != null ? ContentLabelResolver.getLabelSpec(adultItem.getDetailIdForTridion()).getDetails() : null;
    }
}

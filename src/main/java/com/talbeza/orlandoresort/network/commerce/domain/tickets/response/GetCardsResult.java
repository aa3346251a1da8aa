/*
 * Gson model for the cards result, holding a session id and a CommerceCardsPage. Its @Parcel
 * pairing with GetCardsResult$$Parcelable, which sets these package-private fields directly, means
 * they must stay non-private.
 */
package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.google.gson.annotations.SerializedName;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardsPage;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@Parcel
public class GetCardsResult extends GsonObject {

    @SerializedName("page")
    CommerceCardsPage page;

    @SerializedName("sessionId")
    String sessionId;

    public CommerceCardsPage getPage() {
        return page;
    }

    public String getSessionId() {
        return sessionId;
    }

}

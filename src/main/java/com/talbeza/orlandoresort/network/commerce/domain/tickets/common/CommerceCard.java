package com.talbeza.orlandoresort.network.commerce.domain.tickets.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;
import java.util.List;

import org.parceler.Parcel;

/**
 * A ticket card: groups of items offered together.
 */
@Parcel
public class CommerceCard extends GsonObject {

    @SerializedName("groups")
    List<CommerceGroup> groups;

    public List<CommerceGroup> getGroups() {
        return groups;
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.account.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * The guest profile that a profile reply carries.
 */
public class GuestProfileResult extends GsonObject {

    @SerializedName("guestProfile")
    private GuestProfile guestProfile;

    public GuestProfile getGuestProfile() {
        return guestProfile;
    }

    public void setGuestProfile(GuestProfile guestProfile) {
        this.guestProfile = guestProfile;
    }
}

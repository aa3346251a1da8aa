/*
 * Reads the "guestProfile" JSON object into an UpdateUnregisteredGuestProfile, and the getter
 * returns null when that key is absent.
 */
package com.talbeza.orlandoresort.network.commerce.domain.user.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@Parcel
public class UpdateUnregisteredGuestResult extends GsonObject {

    @SerializedName("guestProfile") UpdateUnregisteredGuestProfile updateUnregisteredGuestProfile;

    public UpdateUnregisteredGuestProfile getUpdateUnregisteredGuestProfile() {
        return updateUnregisteredGuestProfile;
    }
}

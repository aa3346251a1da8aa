/*
 * Holds a guest profile parsed from JSON whose keys match the field names, with every value kept
 * as a string, dates included, and nothing parsed. The fields are package-private and have only
 * getters, so they are read-only outside this package, while the Parcelable class in the same
 * package reads and writes them directly.
 */
package com.talbeza.orlandoresort.network.commerce.domain.user.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@Parcel
public class UpdateUnregisteredGuestProfile extends GsonObject {

    @SerializedName("createdDate") String createdDate;
    @SerializedName("docType") String docType;
    @SerializedName("id") String id;
    @SerializedName("guestId") String guestId;
    @SerializedName("userId") String userId;
    @SerializedName("birthDate") String birthDate;
    @SerializedName("mdmId") String mdmId;

    public String getBirthDate() {
        return birthDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDocType() {
        return docType;
    }

    public String getGuestId() {
        return guestId;
    }

    public String getId() {
        return id;
    }

    public String getMdmId() {
        return mdmId;
    }

    public String getUserId() {
        return userId;
    }
}

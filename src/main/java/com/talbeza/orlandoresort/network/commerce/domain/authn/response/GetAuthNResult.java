/*
 * Holds the four strings the authentication result returns, filled by Gson from their JSON keys
 * and parcelable through the @Parcel wrapper; the getters only read them.
 */
package com.talbeza.orlandoresort.network.commerce.domain.authn.response;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import org.parceler.Parcel;

@Parcel
public class GetAuthNResult extends GsonObject {

    /**
     * The fields stay package-private so the parcel wrapper in this package can read and set them
     * directly.
     */
    @SerializedName("personalizationID")
    String personalizationID;

    @SerializedName("WCToken")
    String WCToken;

    @SerializedName("userId")
    String userId;

    @SerializedName("WCTrustedToken")
    String WCTrustedToken;


    public String getPersonalizationID() {
        return personalizationID;
    }

    public String getUserId() {
        return userId;
    }

    public String getWCToken() {
        return WCToken;
    }

    public String getWCTrustedToken() {
        return WCTrustedToken;
    }

}

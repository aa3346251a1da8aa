package com.talbeza.orlandoresort.network.commerce.domain.account.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * The guest's answers on updates, terms of service and contact permissions.
 */
public class GuestPreference extends GsonObject {

    @SerializedName("receiveUpdates")
    private boolean receiveUpdates;

    @SerializedName("termsAndServices")
    private boolean termsAndServices;

    @SerializedName("contactPermissions")
    private UserContactPermissions contactPermissions;

    public boolean getReceiveUpdates() {
        return receiveUpdates;
    }

    public void setReceiveUpdates(boolean receiveUpdates) {
        this.receiveUpdates = receiveUpdates;
    }

    public boolean getTermsAndServices() {
        return termsAndServices;
    }

    public void setTermsAndServices(boolean termsAndServices) {
        this.termsAndServices = termsAndServices;
    }

    public UserContactPermissions getContactPermissions() {
        return contactPermissions;
    }

    public void setContactPermissions(UserContactPermissions contactPermissions) {
        this.contactPermissions = contactPermissions;
    }
}

package com.talbeza.orlandoresort.network.commerce.domain.account.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

import java.util.List;

/**
 * The signed-in guest's profile as the app stores it (see AccountState), mapped from the guest
 * service's reply by NewGuestMapper; newGuestProfileString keeps that reply as it came.
 */
public class GuestProfile extends GsonObject {

    @SerializedName("sourceId")
    private String sourceId;
    @SerializedName("email")
    private String email;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("contact")
    private Contact contact;
    @SerializedName("preference")
    private GuestPreference preference;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("guestId")
    private String guestId;
    @SerializedName("ldapId")
    private String ldapId;
    @SerializedName("mdmId")
    private String mdmId;
    @SerializedName("addresses")
    private List<Address> addresses;
    @SerializedName("suffix")
    private String suffix;
    @SerializedName("marketingID")
    private String marketingID;
    @SerializedName("newGuestProfileString")
    private String newGuestProfileString;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public GuestPreference getPreference() {
        return preference;
    }

    public void setPreference(GuestPreference preference) {
        this.preference = preference;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public String getLdapId() {
        return ldapId;
    }

    public void setLdapId(String ldapId) {
        this.ldapId = ldapId;
    }

    public String getMdmId() {
        return mdmId;
    }

    public void setMdmId(String mdmId) {
        this.mdmId = mdmId;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    /**
     * Whether one of the profile's addresses has this id.
     */
    public boolean hasAddress(String addressId) {
        if (addresses != null && addressId != null) {
            for (Address address : addresses) {
                if (address != null && addressId.equals(address.getAddressId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getMarketingID() {
        return marketingID;
    }

    public void setMarketingID(String marketingID) {
        this.marketingID = marketingID;
    }

    public String getNewGuestProfileString() {
        return newGuestProfileString;
    }

    public void setNewGuestProfileString(String newGuestProfileString) {
        this.newGuestProfileString = newGuestProfileString;
    }
}

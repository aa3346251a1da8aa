package com.talbeza.orlandoresort.network.commerce.domain.account.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * The guest's name, e-mail and mobile phone in the stored guest profile.
 */
public class Contact extends GsonObject {

    @SerializedName("namePrefix")
    private String namePrefix;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("nameSuffix")
    private String nameSuffix;

    @SerializedName("email")
    private String email;

    @SerializedName("mobilePhone")
    private String mobilePhone;

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}

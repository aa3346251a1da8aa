package com.talbeza.orlandoresort.network.commerce.domain.account.common;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

/**
 * One of the guest's postal addresses, built through {@link Builder}.
 */
public class Address extends GsonObject {

    @SerializedName("addressId")
    private String addressId;
    @SerializedName("addressType")
    private String addressType;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("addressLine1")
    private String addressLine1;
    @SerializedName("addressLine2")
    private String addressLine2;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("country")
    private String country;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("emailAddress")
    private String emailAddress;
    @SerializedName("primary")
    private boolean primary;
    @SerializedName("userId")
    private String userId;

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public boolean isPrimary() {
        return primary;
    }

    public static class Builder {
        private final Address address = new Address();

        public Builder() {
        }

        /**
         * An address of the user userId.
         */
        public Builder(String userId) {
            address.userId = userId;
        }

        public Builder addressId(String addressId) {
            address.addressId = addressId;
            return this;
        }

        public Builder addressType(String addressType) {
            address.addressType = addressType;
            return this;
        }

        public Builder firstName(String firstName) {
            address.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            address.lastName = lastName;
            return this;
        }

        public Builder addressLine1(String addressLine1) {
            address.addressLine1 = addressLine1;
            return this;
        }

        public Builder addressLine2(String addressLine2) {
            address.addressLine2 = addressLine2;
            return this;
        }

        public Builder city(String city) {
            address.city = city;
            return this;
        }

        public Builder state(String state) {
            address.state = state;
            return this;
        }

        public Builder postalCode(String postalCode) {
            address.postalCode = postalCode;
            return this;
        }

        public Builder country(String country) {
            address.country = country;
            return this;
        }

        public Builder countryCode(String countryCode) {
            address.countryCode = countryCode;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            address.phoneNumber = phoneNumber;
            return this;
        }

        public Builder emailAddress(String emailAddress) {
            address.emailAddress = emailAddress;
            return this;
        }

        public Builder primary(boolean primary) {
            address.primary = primary;
            return this;
        }

        public Address build() {
            return address;
        }
    }
}

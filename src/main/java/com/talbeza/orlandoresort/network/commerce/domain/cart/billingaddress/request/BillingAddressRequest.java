package com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.request;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.request.BaseRequest;

/**
 * JSON body of the commerce call that saves a contact (billing or shipping address, or only an
 * email) on the signed-in person; built through {@link BillingAddressRequestBuilder}.
 */
public class BillingAddressRequest extends BaseRequest {

    @SerializedName("fieldKey")
    String fieldKey;
    @SerializedName("userId")
    String userId;
    @SerializedName("addressId")
    String addressId;
    @SerializedName("nickName")
    String nickName;
    @SerializedName("addressType")
    String addressType;
    @SerializedName("validationType")
    String validationType;
    @SerializedName("firstName")
    String firstName;
    @SerializedName("lastName")
    String lastName;
    @SerializedName("addressLine1")
    String addressLine1;
    @SerializedName("addressLine2")
    String addressLine2;
    @SerializedName("city")
    String city;
    @SerializedName("state")
    String state;
    @SerializedName("zipCode")
    String zipCode;
    @SerializedName("countryCode")
    String countryCode;
    @SerializedName("phone")
    String phone;
    @SerializedName("email")
    String email;
    @SerializedName("marketingOptIn")
    boolean marketingOptIn;
    @SerializedName("primary")
    boolean primary;
    @SerializedName("ticketHolderId")
    String ticketHolderId;

    /**
     * Saves the address as the guest's primary one (the checkout's billing address).
     */
    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public static class BillingAddressRequestBuilder {

        private final BillingAddressRequest request = new BillingAddressRequest();

        public BillingAddressRequestBuilder fieldKey(String fieldKey) {
            request.fieldKey = fieldKey;
            return this;
        }

        public BillingAddressRequestBuilder userId(String userId) {
            request.userId = userId;
            return this;
        }

        public BillingAddressRequestBuilder addressId(String addressId) {
            request.addressId = addressId;
            return this;
        }

        public BillingAddressRequestBuilder nickName(String nickName) {
            request.nickName = nickName;
            return this;
        }

        public BillingAddressRequestBuilder addressType(String addressType) {
            request.addressType = addressType;
            return this;
        }

        public BillingAddressRequestBuilder validationType(String validationType) {
            request.validationType = validationType;
            return this;
        }

        public BillingAddressRequestBuilder firstName(String firstName) {
            request.firstName = firstName;
            return this;
        }

        public BillingAddressRequestBuilder lastName(String lastName) {
            request.lastName = lastName;
            return this;
        }

        public BillingAddressRequestBuilder addressLine1(String addressLine1) {
            request.addressLine1 = addressLine1;
            return this;
        }

        public BillingAddressRequestBuilder addressLine2(String addressLine2) {
            request.addressLine2 = addressLine2;
            return this;
        }

        public BillingAddressRequestBuilder city(String city) {
            request.city = city;
            return this;
        }

        public BillingAddressRequestBuilder state(String state) {
            request.state = state;
            return this;
        }

        public BillingAddressRequestBuilder zipCode(String zipCode) {
            request.zipCode = zipCode;
            return this;
        }

        public BillingAddressRequestBuilder countryCode(String countryCode) {
            request.countryCode = countryCode;
            return this;
        }

        public BillingAddressRequestBuilder phone(String phone) {
            request.phone = phone;
            return this;
        }

        public BillingAddressRequestBuilder email(String email) {
            request.email = email;
            return this;
        }

        public BillingAddressRequestBuilder marketingOptIn(boolean marketingOptIn) {
            request.marketingOptIn = marketingOptIn;
            return this;
        }

        public BillingAddressRequestBuilder primary(boolean primary) {
            request.primary = primary;
            return this;
        }

        public BillingAddressRequestBuilder ticketHolderId(String ticketHolderId) {
            request.ticketHolderId = ticketHolderId;
            return this;
        }

        public BillingAddressRequest build() {
            return request;
        }
    }
}

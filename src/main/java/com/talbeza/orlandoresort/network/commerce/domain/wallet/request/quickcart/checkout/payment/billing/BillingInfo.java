/*
 * Groups a billing address, a person's name and a phone number into the billing object that both
 * CardPayment and StoredCardPayment embed. Instances come only from the nested builder, whose
 * build() copies the three references into a new object through the private constructor.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

public class BillingInfo extends GsonObject {

    @SerializedName("address")
    private BillingAddress address;

    @SerializedName("name")
    private PersonName name;

    @SerializedName("phone_number")
    private PhoneNumber phoneNumber;

    private BillingInfo(BillingInfoBuilder builder) {
        this.address = builder.address;
        this.name = builder.name;
        this.phoneNumber = builder.phoneNumber;
    }

    /**
     * Each with-method stores one part and returns this builder so calls chain.
     */
    public static class BillingInfoBuilder {
        private BillingAddress address;
        private PersonName name;
        private PhoneNumber phoneNumber;

        public BillingInfoBuilder withAddress(BillingAddress address) {
            this.address = address;
            return this;
        }

        public BillingInfoBuilder withName(PersonName name) {
            this.name = name;
            return this;
        }

        public BillingInfoBuilder withPhoneNumber(PhoneNumber phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * Any part that was never set stays null in the result, and nothing here requires all
         * three.
         */
        public BillingInfo build() {
            return new BillingInfo(this);
        }
    }
}

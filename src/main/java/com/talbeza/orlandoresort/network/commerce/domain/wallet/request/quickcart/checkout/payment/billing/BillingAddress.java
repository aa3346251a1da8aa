/*
 * Models a billing address that is created only through the nested builder. Callers chain
 * with-methods on the builder, and build() passes the builder to the private constructor, which
 * copies every field into a new address. The address has no setters, so its values do not change
 * through this API once it is built. One builder can go on to produce further addresses.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

public class BillingAddress extends GsonObject {

    @SerializedName("city")
    private String city;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("county")
    private String county;

    @SerializedName("line1")
    private String line1;

    @SerializedName("line2")
    private String line2;

    @SerializedName("postal_code")
    private String postalCode;

    @SerializedName("postal_use")
    private String postalUse;

    @SerializedName("state")
    private String state;

    @SerializedName("primary")
    private boolean primary;

    @SerializedName("use")
    private String use;

    /**
     * Private, so the builder is the only way to create an address. It copies all ten fields at
     * once, so changing the builder later leaves this instance as it was.
     */
    private BillingAddress(BillingAddressBuilder builder) {
        this.city = builder.city;
        this.countryCode = builder.countryCode;
        this.county = builder.county;
        this.line1 = builder.line1;
        this.line2 = builder.line2;
        this.postalCode = builder.postalCode;
        this.postalUse = builder.postalUse;
        this.state = builder.state;
        this.primary = builder.primary;
        this.use = builder.use;
    }

    /**
     * Mutable staging area. Each with-method sets one field and returns the same builder so calls
     * chain. A second call for the same field overwrites the first, and primary is false unless
     * set.
     */
    public static class BillingAddressBuilder {
        private String city;
        private String countryCode;
        private String county;
        private String line1;
        private String line2;
        private String postalCode;
        private String postalUse;
        private String state;
        private boolean primary;
        private String use;

        public BillingAddressBuilder withCity(String city) {
            this.city = city;
            return this;
        }

        public BillingAddressBuilder withCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public BillingAddressBuilder withLine1(String line1) {
            this.line1 = line1;
            return this;
        }

        public BillingAddressBuilder withLine2(String line2) {
            this.line2 = line2;
            return this;
        }

        public BillingAddressBuilder withPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public BillingAddressBuilder withPostalUse(String postalUse) {
            this.postalUse = postalUse;
            return this;
        }

        public BillingAddressBuilder withPrimary(boolean primary) {
            this.primary = primary;
            return this;
        }

        public BillingAddressBuilder withState(String state) {
            this.state = state;
            return this;
        }

        /**
         * Each call makes a new address from the builder's current values, so repeated calls give
         * separate instances.
         */
        public BillingAddress build() {
            return new BillingAddress(this);
        }
    }
}

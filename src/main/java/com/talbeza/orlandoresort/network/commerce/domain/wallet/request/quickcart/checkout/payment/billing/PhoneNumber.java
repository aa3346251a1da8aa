/*
 * Holds a billing phone number with its primary flag and use label. It is created only by the
 * nested builder, whose build() copies the three fields into a new instance.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

public class PhoneNumber extends GsonObject {

    @SerializedName("number")
    private String number;

    @SerializedName("primary")
    private boolean primary;

    @SerializedName("use")
    private String use;

    private PhoneNumber(PhoneNumberBuilder builder) {
        this.number = builder.number;
        this.primary = builder.primary;
        this.use = builder.use;
    }

    /**
     * The chained with-methods set the number and the primary flag, and primary stays false unless
     * set.
     */
    public static class PhoneNumberBuilder {
        private String number;
        private boolean primary;
        private String use;

        public PhoneNumberBuilder withNumber(String number) {
            this.number = number;
            return this;
        }

        public PhoneNumberBuilder withPrimary(boolean primary) {
            this.primary = primary;
            return this;
        }

        /**
         * Makes a new instance on each call.
         */
        public PhoneNumber build() {
            return new PhoneNumber(this);
        }
    }
}

/*
 * Holds the name parts sent with billing data. The only way to make one is the nested builder,
 * whose build() hands itself to the private constructor, which copies all five fields into a new
 * instance.
 */
package com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing;

import com.google.gson.annotations.SerializedName;
import com.solranex.uprnetworking.response.GsonObject;

public class PersonName extends GsonObject {

    @SerializedName("first")
    private String first;

    @SerializedName("last")
    private String last;

    @SerializedName("middle")
    private String middle;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("suffix")
    private String suffix;

    private PersonName(PersonNameBuilder builder) {
        this.first = builder.first;
        this.last = builder.last;
        this.middle = builder.middle;
        this.prefix = builder.prefix;
        this.suffix = builder.suffix;
    }

    /**
     * Each with-method stores one value and returns this builder for chaining. Any value that is
     * not set stays null in the built name.
     */
    public static class PersonNameBuilder {
        private String first;
        private String last;
        private String middle;
        private String prefix;
        private String suffix;

        public PersonNameBuilder withFirst(String first) {
            this.first = first;
            return this;
        }

        public PersonNameBuilder withLast(String last) {
            this.last = last;
            return this;
        }

        public PersonNameBuilder withSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        /**
         * Returns a new name on each call, so the builder can be changed and built again without
         * altering names already made.
         */
        public PersonName build() {
            return new PersonName(this);
        }
    }
}

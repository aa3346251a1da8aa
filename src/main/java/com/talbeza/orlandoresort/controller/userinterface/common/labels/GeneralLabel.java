/*
 * Maps the general search, OK and primary payment labels to their dotted string keys, returned by
 * getKey.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum GeneralLabel {

    // Search
    SEARCH("com.solranex.general.search"),

    // Ok
    OK("com.solranex.general.ok"),

    PAYMENT_PRIMARY("com.solranex.general.payment.primary");


    private final String key;

    GeneralLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}

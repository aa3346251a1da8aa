/*
 * Maps the buy-tickets web view title to its dotted string key, read through getKey.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum BuyTicketsLabel {
    // Hollywood buy tickets
    HOLLYWOOD_BUY_TICKETS_TITLE("com.solranex.home.buy_tickets.web_view.title");

    private final String key;

    BuyTicketsLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}

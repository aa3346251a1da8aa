/*
 * Maps the variable pricing calendar's loading labels and its loading-error labels to dotted
 * string keys returned by getKey. The error labels are a title, a message and a try-again button.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

public enum VariablePricingLabel {

    VARIABLE_PRICING_CALENDAR_LOADING_TITLE("com.solranex.commerce.tickets.variable_pricing.calendar.loading.title"),
    VARIABLE_PRICING_CALENDAR_LOADING_ERROR_TITLE("com.solranex.commerce.tickets.variable_pricing.calendar.loading.error.title"),
    VARIABLE_PRICING_CALENDAR_LOADING_ERROR_MESSAGE("com.solranex.commerce.tickets.variable_pricing.calendar.loading.error.message"),
    /**
     * The key ends in error.try_again; the CTA part of the constant name has no counterpart in the
     * key.
     */
    VARIABLE_PRICING_CALENDAR_LOADING_ERROR_CTA_TRY_AGAIN("com.solranex.commerce.tickets.variable_pricing.calendar.loading.error.try_again"),
    ;

    private final String key;

    VariablePricingLabel(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}

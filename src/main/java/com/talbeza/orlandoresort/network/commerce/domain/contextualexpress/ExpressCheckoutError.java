package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress;

/**
 * The types of errors that can occur for express checkout
 */
public enum ExpressCheckoutError {

    OFFER_UNAVAILABLE,
    NETWORK_CALL_ERROR,
    CREATE_QUICK_CART_ERROR,
    TPM_CREATION_ERROR,
    /**
     * Catch-all for checkout failures that fit none of the above.
     */
    CHECKOUT_OTHER_ERROR;

}

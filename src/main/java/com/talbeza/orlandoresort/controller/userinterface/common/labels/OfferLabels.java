/*
 * Binds each piece of offer product-card, checkout and confirmation text to a fixed dotted key
 * under "com.solranex.offer", handed back unchanged by getKey. Constant names do not always track
 * the key path, so go by the key string rather than the name when matching a label to its entry.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Offer labels.
 */
public enum OfferLabels {
    OFFER_PRODUCT_CARD_VIEW_DETAILS("com.solranex.offer.product_card.view_details_cta"),
    OFFER_CHECK_OUT_HEADER("com.solranex.offer.check_out.header"),
    OFFER_CHECK_OUT_QUANTITY("com.solranex.offer.check_out.quantity"),
    OFFER_CHECK_OUT_PRICE("com.solranex.offer.check_out.price"),
    /**
     * This key and every constant below it except OFFER_CHECK_OUT_ADD_GUEST,
     * OFFER_CHECK_OUT_PAYMENT_HEADER and OFFER_CONFIRMATION_HEADER use the "offer.checkout"
     * segment, while the earlier checkout keys use "offer.check_out".
     */
    OFFER_CHECK_OUT_ASSIGN_HEADER("com.solranex.offer.checkout.assign_tickets.title"),
    OFFER_CHECK_OUT_ADD_GUEST("com.solranex.offer.check_out.add_guest"),
    OFFER_CHECK_OUT_PAYMENT_HEADER("com.solranex.offer.check_out.payment_header"),
    OFFER_CHECKOUT_ASSIGN_TICKETS_ERROR_FETCHING_TP("com.solranex.offer.checkout.assign_tickets.error.fetching_travel_party"),
    OFFER_CHECKOUT_ASSIGN_TICKETS_ERROR_TRY_AGAIN_CTA("com.solranex.offer.checkout.assign_tickets.error.try_again_cta"),
    OFFER_CHECKOUT_PAYMENT_METHODS_ERROR_FETCHING_PAYMENT("com.solranex.offer.checkout.payment_methods.error.fetching_payment_method"),
    OFFER_CHECKOUT_PAYMENT_METHODS_ERROR_TRY_AGAIN("com.solranex.offer.checkout.payment_methods.error.try_again_cta"),
    OFFER_CHECKOUT_PAYMENT_METHODS_ADD_NEW_CTA("com.solranex.offer.checkout.payment_methods.add_new_cta"),
    OFFER_CHECKOUT_COMPLETE_CTA("com.solranex.offer.checkout.complete_purchase_cta"),
    OFFER_CHECKOUT_ORDER_INFORMATION_TITLE("com.solranex.offer.checkout.order_information.title"),
    OFFER_CHECKOUT_ORDER_SUBTOTAL_HEADER("com.solranex.offer.checkout.order_information.subtotal"),
    /**
     * The TAXTOTAL and GRANDTOTAL names map to the shorter key segments "tax" and "total".
     */
    OFFER_CHECKOUT_ORDER_TAXTOTAL_HEADER("com.solranex.offer.checkout.order_information.tax"),
    OFFER_CHECKOUT_ORDER_GRANDTOTAL_HEADER("com.solranex.offer.checkout.order_information.total"),
    OFFER_CONFIRMATION_HEADER("com.solranex.offer.confirmation.header");

    private final String key;

    private OfferLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}

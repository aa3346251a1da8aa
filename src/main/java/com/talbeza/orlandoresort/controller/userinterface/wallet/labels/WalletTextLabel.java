/*
 * Gives each wallet text a fixed string key that the constructor stores and getKey returns,
 * covering park names, age labels, accessibility and the guest self-service date-change and
 * checkout steps. Constants are grouped by purpose, such as ADULT and CHILD for plain labels and
 * their GUEST_SELF_SERVICE_ counterparts for the self-service flow. Each constant keeps its own
 * key even where the texts look alike.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.labels;

public enum WalletTextLabel {
    VIEW_TICKET("com.solranex.wallet.view_ticket"),
    PARK_NAME_USF("com.solranex.wallet.park_name_usf"),
    PARK_NAME_USH("com.solranex.wallet.park_name_ush"),
    PARK_NAME_IOA("com.solranex.wallet.park_name_ioa"),
    PARK_NAME_VB("com.solranex.wallet.park_name_vb"),
    ADULT("com.solranex.wallet.age_adult"),
    CHILD("com.solranex.wallet.age_child"),
    ADA_ACCESSIBLE_TRUE("com.solranex.wallet.ada_accessible_true"),
    ADA_ACCESSIBLE_FALSE("com.solranex.wallet.ada_accessible_false"),
    FL_RESIDENT("com.solranex.wallet.florida_resident"),
    CHANGE_DATE("com.solranex.wallet.change_date"),
    CART_ERROR("com.solranex.wallet.cart_expired_error"),
    GUEST_SELF_SERVICE_SELECT_NEW_DATE("com.solranex.wallet.guest_self_service.select_new_date"),
    GUEST_SELF_SERVICE_ADDED_COST("com.solranex.wallet.guest_self_service.added_cost"),
    /**
     * Single-day and multi-day validity texts are two separate keys, not one key with a parameter
     * for the day count.
     */
    GUEST_SELF_SERVICE_VALIDITY_TEXT_SINGLE_DAY("com.solranex.wallet.guest_self_service.validity_text_single_day"),
    GUEST_SELF_SERVICE_VALIDITY_TEXT_MULTI_DAY("com.solranex.wallet.guest_self_service.validity_text_multi_day"),
    GUEST_SELF_SERVICE_ADULT("com.solranex.wallet.guest_self_service.adult"),
    GUEST_SELF_SERVICE_CHILD("com.solranex.wallet.guest_self_service.child"),
    /**
     * The generalAdmission part of this key and of the matching _TICKET key is camel case, unlike
     * the snake case used elsewhere; keys are exact strings, so keep that spelling.
     */
    GUEST_SELF_SERVICE_GENERAL_ADMISSION("com.solranex.wallet.guest_self_service.generalAdmission"),
    GUEST_SELF_SERVICE_TIME_OUT_ERROR("com.solranex.wallet.guest_self_service.timeout_error"),
    GUEST_SELF_SERVICE_SUBTOTAL_TEXT("com.solranex.wallet.guest_self_service.subtotal_text"),
    GUEST_SELF_SERVICE_CHECKOUT_CTA("com.solranex.wallet.guest_self_service.checkout_cta"),
    /**
     * The constant name ends in _CTA but its key ends in confirm, without the _cta suffix that
     * CHECKOUT_CTA and ADD_TO_CART keep; getKey returns the key, not the name.
     */
    GUEST_SELF_SERVICE_CONFIRM_CTA("com.solranex.wallet.guest_self_service.confirm"),
    GUEST_SELF_SERVICE_TAX("com.solranex.wallet.guest_self_service.tax"),
    GUEST_SELF_SERVICE_TOTAL("com.solranex.wallet.guest_self_service.total"),
    GUEST_SELF_SERVICE_DATE_CHANGE("com.solranex.wallet.guest_self_service.date_change"),
    GUEST_SELF_SERVICE_REVIEW_INFORMATION("com.solranex.wallet.guest_self_service.review_information"),
    GUEST_SELF_SERVICE_ADD_TO_CART("com.solranex.wallet.guest_self_service.add_to_cart_cta"),
    GUEST_SELF_SERVICE_ADULT_TICKET("com.solranex.wallet.guest_self_service.adult_ticket"),
    GUEST_SELF_SERVICE_CHILD_TICKET("com.solranex.wallet.guest_self_service.child_ticket"),
    GUEST_SELF_SERVICE_GENERAL_ADMISSION_TICKET("com.solranex.wallet.guest_self_service.generalAdmission_ticket");


    private final String key;

    WalletTextLabel(String key){
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}

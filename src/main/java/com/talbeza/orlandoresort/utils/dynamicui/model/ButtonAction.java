/*
 * Button action kinds, each tied to a string key that equals its constant name and is read through
 * getKey.
 */
package com.talbeza.orlandoresort.utils.dynamicui.model;

public enum ButtonAction {
    SIGN_OUT("SIGN_OUT"),
    DISMISS("DISMISS"),
    BUY_PRODUCT("BUY_PRODUCT"),
    VIEW_OFFER_DETAILS("VIEW_OFFER_DETAILS"),
    REFRESH_OFFER("REFRESH_OFFER"),

    ;

    private final String key;

    ButtonAction(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}

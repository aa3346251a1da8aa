/*
 * Lists the analytics variable keys, each carrying the string returned by getStringVal, which is
 * the key as sent. For example, EVENTS yields "&&events" and USER_ID yields "m.userid".
 */
package com.solranex.analytics.constants;

public enum AnalyticsVariable {
    PROPERTY("prop"),
    ENVIRONMENT_VARIABLE("eVar"),
    CHANNEL("channel"),
    USER_ACTION_CLICK("user_action_click"),
    USER_GEO_LOCATION("user_geolocation"),
    USER_GUEST_ID("user_guestid"),
    USER_ID("m.userid"),
    USER_LOGIN_STATUS("user_loginstatus"),
    USER_PAGE_NAME("user_pagename"),
    APP_ID("AppID"),
    PRODUCT_NAME("productname"),
    EVENTS("&&events"),
    LOCALE("Locale");

    AnalyticsVariable(String stringVal) {
        this.stringVal = stringVal;
    }

    private final String stringVal;

    public final String getStringVal() {
        return stringVal;
    }
}

package com.solranex.analytics.constants;

/**
 * Specifies whether or not the current user is currently logged in.
 */
public enum LoginState {
    /**
     * getValue returns the label text, e.g. "Not Logged In" for NOT_LOGGED_IN.
     */
    LOGGED_IN("Logged In"),
    NOT_LOGGED_IN("Not Logged In");

    LoginState(String value) {
        this.value = value;
    }

    private final String value;

    public final String getValue() {
        return value;
    }
}

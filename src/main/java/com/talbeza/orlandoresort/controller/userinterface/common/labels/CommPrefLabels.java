package com.talbeza.orlandoresort.controller.userinterface.common.labels;

/*
 * Comm Pref labels.
 */
public enum CommPrefLabels {
    /**
     * Opt-in and opt-out have separate keys for each of UO and USH.
     */
    UO_EMAIL_OPT_IN("com.solranex.account.comm_pref.uo.email.opt_in"),
    UO_EMAIL_OPT_OUT("com.solranex.account.comm_pref.uo.email.opt_out"),
    USH_EMAIL_OPT_IN("com.solranex.account.comm_pref.ush.email.opt_in"),
    USH_EMAIL_OPT_OUT("com.solranex.account.comm_pref.ush.email.opt_out"),
    COMM_PREF_NOTIFICATIONS("com.solranex.account.comm_pref.notifications"),
    /**
     * This key sits under "com.solranex.comm_pref", not "account.comm_pref" like the others.
     */
    COMM_PREF_TITLE("com.solranex.comm_pref.title");

    private final String key;

    private CommPrefLabels(String key) {
        this.key = key;
    }

    /**
     * @return Returns the key used to look up this label's string value.
     */
    public final String getKey() {
        return key;
    }
}

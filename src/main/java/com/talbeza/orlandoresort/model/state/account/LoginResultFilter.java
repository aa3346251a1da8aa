/*
 * One action string serves both the filter and the intent factory, so senders and receivers of
 * login results match. The extra key is package-visible so that LoginResultReceiver can read the
 * result code.
 */
package com.talbeza.orlandoresort.model.state.account;

import android.content.Intent;
import android.content.IntentFilter;

/**
 * Filter for login result broadcasts; also builds the matching result intent
 */
public class LoginResultFilter extends IntentFilter {

    static String loginResultExtra = "KEY_ARG_LOGIN_RESULT";
    private static String loginResultAction = "ACTION_LOGIN_RESULT";

    public LoginResultFilter() {
        super(loginResultAction);
    }

    public static Intent createLoginResultIntent(int loginResultCode) {
        Intent loginResultIntent = new Intent(loginResultAction);
        loginResultIntent.putExtra(loginResultExtra, loginResultCode);
        return loginResultIntent;
    }
}

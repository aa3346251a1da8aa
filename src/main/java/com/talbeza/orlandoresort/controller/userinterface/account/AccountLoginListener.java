package com.talbeza.orlandoresort.controller.userinterface.account;

/**
 * The screen hosting the sign-in, told how it ended.
 */
public interface AccountLoginListener {

    void onLoginResult(boolean success);
}

/*
 * Single-method callback that reports whether an operation succeeded, as a boolean.
 */
package com.talbeza.orlandoresort.controller.userinterface.account;

public interface BooleanCallback {

    void onChanged(boolean isSuccess);
}

/*
 * Single-method callback interface whose onConfirm callers invoke on confirmation.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

public interface ConfirmCallback {

    void onConfirm();
}

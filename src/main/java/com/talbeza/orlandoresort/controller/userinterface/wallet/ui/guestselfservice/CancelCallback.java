/*
 * Single-method callback interface whose onCancel callers invoke on cancellation.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

public interface CancelCallback {

    void onCancel();
}

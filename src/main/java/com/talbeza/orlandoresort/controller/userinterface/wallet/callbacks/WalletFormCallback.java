/*
 * ItemAdapter listener for a name form: onSubmit receives first and last name; other methods
 * report skip, cancel, reset and toggle.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import com.solranex.core.binding.ItemAdapter;

public interface WalletFormCallback extends ItemAdapter.Listener {

    void onSubmit(String firstName, String lastName);

    void onSkip();

    void onCancel();

    void onReset();

    void onToggle(boolean enable);
}

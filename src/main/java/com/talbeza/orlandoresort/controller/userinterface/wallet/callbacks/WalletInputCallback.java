package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import android.view.View;

/**
 * <p>
 * Represents a callback to handle input for fields in the wallet module.
 * </p>
 */
public interface WalletInputCallback {

    /**
     * Submitted text arrives as a String, while changes arrive as the raw CharSequence.
     */
    void onTextSubmitted(String input);

    void onTextChanged(CharSequence input);

    void onViewTapped(View view);
}

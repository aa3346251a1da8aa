package com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks;

import android.view.View;

/**
 * <p>
 * Callback that supports end user clicking interaction.
 * </p>
 */
public interface WalletClickCallback {
    /**
     * Handles view click event.
     *
     * @param view to handle event.
     */
    void onClick(View view);

    /**
     * Handles the primary action.
     */
    void onPrimaryClick();

    /**
     * Handles the secondary action.
     */
    void onSecondaryClick();

}

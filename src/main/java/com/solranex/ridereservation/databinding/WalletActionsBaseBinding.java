/*
 * Holds references to six views and two data fields for a wallet-actions layout. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding and stores each view.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletEmptyBaseObservable;
import com.solranex.ridereservation.ui.wallet.callbacks.WalletCallbacks;

/**
 * Exposes four rounded buttons plus title and subtitle text for a ItemWalletEmptyBaseObservable. Button actions
 * are handed to the WalletCallbacks in walletCallbacks.
 */
public abstract class WalletActionsBaseBinding extends ViewDataBinding {

    public final UPRRoundedCornerButton firstButton;
    public final UPRRoundedCornerButton secondButton;
    public final UPRRoundedCornerButton thirdButton;
    public final UPRRoundedCornerButton fourthButton;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Protected, with no setter declared in this class.
     */
    protected ItemWalletEmptyBaseObservable actions;
    /**
     * Also protected and without a setter here; this class never reads it.
     */
    protected WalletCallbacks walletCallbacks;

    protected WalletActionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UPRRoundedCornerButton firstButton, UPRRoundedCornerButton secondButton, UPRRoundedCornerButton thirdButton, UPRRoundedCornerButton fourthButton, TextView titleText, TextView subtitleText
    ) {
        // The superclass is constructed first; each final view field is then assigned exactly
        // once, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

/*
 * Holds references to an action button and an info text view, plus protected fields for
 * WalletCallbacks and an ItemWalletNetworkError model. Nothing here writes those fields or updates
 * the views; a concrete subclass has to bind them.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletNetworkError;
import com.solranex.ridereservation.ui.wallet.callbacks.WalletCallbacks;

public abstract class WalletActionBinding extends ViewDataBinding {

    protected WalletCallbacks callbacks;
    protected ItemWalletNetworkError actionViewModel;

    public final UPRRoundedCornerButton actionButton;
    public final AppCompatTextView infoText;

    protected WalletActionBinding(
            Object bindingComponent
            , View root
            , int localFieldId
            , UPRRoundedCornerButton actionButton
            , AppCompatTextView infoText
    ) {
        super(bindingComponent, root, localFieldId);
        this.actionButton = actionButton;
        this.infoText = infoText;
    }
}

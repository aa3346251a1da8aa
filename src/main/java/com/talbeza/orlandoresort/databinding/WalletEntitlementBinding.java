/*
 * Binds a wallet entitlement summary, with one close ImageButton, to a WalletSummaryState and a
 * WalletConfirmCallback, each given its own abstract setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletConfirmCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletSummaryState;

public abstract class WalletEntitlementBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    /**
     * Declared as WalletSummaryState, the type that setWalletEntitlementViewModel accepts.
     */
    @Bindable
    protected WalletSummaryState mViewModel;

    @Bindable
    protected WalletConfirmCallback mCallbacks;

    /**
     * The close button is the only view this class keeps as a field.
     */
    protected WalletEntitlementBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

    public abstract void setWalletEntitlementViewModel(@Nullable WalletSummaryState viewModel);

    public abstract void setWalletEntitlementCallbacks(@Nullable WalletConfirmCallback callbacks);
}

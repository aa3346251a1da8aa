/*
 * Binds a wallet footer, with a title TextView and a root ConstraintLayout, to a
 * WalletFooterViewModel and a WalletSlotCallback. Both are assigned through two abstract setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel;

public abstract class WalletBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @Bindable
    protected WalletFooterViewModel mViewModel;

    @Bindable
    protected WalletSlotCallback mSlotCallback;

    @NonNull
    public final ConstraintLayout rootLayout;

    protected WalletBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
    /**
     * setWalletCallbacks takes the WalletSlotCallback type of mSlotCallback, and
     * setWalletViewModel takes the WalletFooterViewModel type of mViewModel. The setter names do
     * not follow those field names.
     */
    public abstract void setWalletCallbacks(@Nullable WalletSlotCallback callbacks);
    public abstract void setWalletViewModel(@Nullable WalletFooterViewModel viewModel);
}

/*
 * Abstract binding base for a wallet card. It exposes two child bindings for the header and
 * toolbar areas and two frame containers, and holds an input callback, a confirm callback and a
 * section view model for a subclass to bind. The child bindings are kept as fields so a subclass
 * can pass variables into them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletConfirmCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletInputCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletSectionViewModel;

public abstract class WalletCardBinding extends ViewDataBinding {

    protected WalletInputCallback mCardCallback;

    protected WalletConfirmCallback mCardHandler;

    protected WalletSectionViewModel mCardViewModel;

    public final WalletCardBinding3 headerBinding;

    public final WalletEntitlementBinding toolbarBinding;

    public final FrameLayout topFrame;

    public final FrameLayout bottomFrame;

    /**
     * The child bindings and frames arrive already built by the subclass, in header, toolbar, top,
     * bottom order, and each one is stored unchanged.
     */
    protected WalletCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WalletCardBinding3 headerBinding, WalletEntitlementBinding toolbarBinding,
        FrameLayout topFrame, FrameLayout bottomFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.toolbarBinding = toolbarBinding;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
    }

}

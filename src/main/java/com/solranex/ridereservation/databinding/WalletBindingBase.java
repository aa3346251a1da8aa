/*
 * Holds a link callback and an observable for a wallet layout binding. It declares no views or
 * setters and passes localFieldCount to ViewDataBinding.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsReplacementCtaBaseObservable;
import com.solranex.ridereservation.ui.wallet.callbacks.WalletPoiLinkCallback;

public abstract class WalletBindingBase extends ViewDataBinding {
    protected WalletPoiLinkCallback walletEventHandler;
    protected ItemDetailsReplacementCtaBaseObservable walletObservable;

    protected WalletBindingBase(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}

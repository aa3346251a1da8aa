/*
 * Abstract binding base with no view fields. It only stores a protected
 * ItemDetailReplacementRideBaseObservable model slot and passes its constructor arguments through
 * to ViewDataBinding.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailReplacementRideBaseObservable;

public abstract class WalletBinding2 extends ViewDataBinding {


    // model & view model
    protected ItemDetailReplacementRideBaseObservable mModel;

    protected WalletBinding2(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}

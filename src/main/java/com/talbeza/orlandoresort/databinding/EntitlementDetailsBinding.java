/*
 * Inflates the entitlement details fragment layout into a binding with no view fields and one
 * WalletEntitlementModel variable, assigned through the abstract setter. The one-argument inflate
 * passes the default binding component to the two-argument one.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletEntitlementModel;

public abstract class EntitlementDetailsBinding extends ViewDataBinding {

    @Bindable
    protected WalletEntitlementModel mViewModel;

    protected EntitlementDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WalletEntitlementModel viewModel);

    public static EntitlementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EntitlementDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and attachToParent false, so the returned root has
        // no parent and no parent-derived layout params until a caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_entitlement_details, null, false, component);
    }
}

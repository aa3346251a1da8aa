/*
 * Binds a wallet product details screen that keeps no view fields but has four bindable inputs: a
 * TridionConfig, an EntitlementModel, an EntitlementModelListener and a shared LoadingViewModel.
 * The inflate methods create it from R.layout.fragment_wallet_product_details with no parent. A
 * concrete subclass implements the four setters, each of which accepts null.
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
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementModel.EntitlementModelListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletProductDetailsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected TridionConfig mTridionConfig;
    @Bindable
    protected EntitlementModel mWalletViewModel;
    /**
     * Holds the value passed to setWalletItemModel.
     */
    @Bindable
    protected EntitlementModelListener mWalletItemModel;
    @Bindable
    protected LoadingViewModel mCommonViewModel;

    protected WalletProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);

    public abstract void setWalletViewModel(@Nullable EntitlementModel walletViewModel);

    public abstract void setWalletItemModel(@Nullable EntitlementModelListener walletItemModel);

    public abstract void setCommonViewModel(@Nullable LoadingViewModel commonViewModel);

    @NonNull
    public static WalletProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WalletProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached binding; the caller adds its root view to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_product_details, null, false, component);
    }
}

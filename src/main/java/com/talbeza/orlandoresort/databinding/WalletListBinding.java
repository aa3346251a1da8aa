/*
 * Binds a wallet list layout to a pass view model, a loading model and a config object. Each has
 * an abstract setter, and the list is exposed so code can attach its adapter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PassAdapterViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletListBinding extends ViewDataBinding {
  /**
   * The adapter is set by the caller on this reference.
   */
  @NonNull
  public final RecyclerView entitlementList;

  @Bindable
  protected PassAdapterViewModel mWalletViewModel;

  /**
   * Shares the loading model type used by other screens in this package.
   */
  @Bindable
  protected LoadingViewModel mCommonViewModel;

  @Bindable
  protected TridionConfig mTridionConfig;

  protected WalletListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView entitlementList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entitlementList = entitlementList;
  }

  /**
   * Null is accepted for the pass view model.
   */
  public abstract void setWalletViewModel(@Nullable PassAdapterViewModel walletViewModel);

  /**
   * Null is accepted, which leaves the list with no loading state.
   */
  public abstract void setCommonViewModel(@Nullable LoadingViewModel commonViewModel);

  /**
   * Null is accepted for the config object.
   */
  public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);
}

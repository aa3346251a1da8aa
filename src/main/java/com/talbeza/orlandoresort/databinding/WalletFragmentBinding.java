/*
 * Binds the wallet screen's card list to two models that are set separately: a
 * ListAdapterViewModel for the list and a LoadingViewModel for loading state.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.ListAdapterViewModel;

public abstract class WalletFragmentBinding extends ViewDataBinding {
  public final RecyclerView cardList;

  protected ListAdapterViewModel mWalletViewModel;

  protected LoadingViewModel mCommonViewModel;

  protected WalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardList = cardList;
  }

  public abstract void setWalletViewModel(ListAdapterViewModel walletViewModel);

  /**
   * Same LoadingViewModel type as the food ordering status screen, so one loading model object can
   * be given to both bindings.
   */
  public abstract void setCommonViewModel(LoadingViewModel commonViewModel);
}

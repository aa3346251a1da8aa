/*
 * Holds the RecyclerView of a wallet items list and declares three bindable variables: a pass list
 * adapter model, the shared loading model and a content configuration. The subclass implements a
 * setter for each and binds them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PassListAdapterViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletItemsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  /**
   * Model that backs the list; the subclass applies it to itemsList.
   */
  @Bindable
  protected PassListAdapterViewModel walletItemsViewModel;

  @Bindable
  protected LoadingViewModel commonViewModel;

  @Bindable
  protected TridionConfig tridionConfig;

  protected WalletItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList) {
    // The base setup runs first, then the one list view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
  }

  /**
   * Each setter accepts null; the subclass decides what an unset variable means for the list.
   */
  public abstract void setWalletItemsViewModel(@Nullable PassListAdapterViewModel walletItemsViewModel);

  public abstract void setCommonViewModel(@Nullable LoadingViewModel commonViewModel);

  public abstract void setTridionConfig(@Nullable TridionConfig tridionConfig);
}

/*
 * Binds one CardView for a wallet loading card, with a WalletLoadingCardItem model passed in
 * through setWalletBindingViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletLoadingCardItem;

public abstract class WalletCardBinding2 extends ViewDataBinding {
  public final CardView cardView;

  protected WalletLoadingCardItem mWalletBindingViewModel;

  protected WalletCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  /**
   * Abstract; storing the model and refreshing the card are left to the concrete binding.
   */
  public abstract void setWalletBindingViewModel(
      WalletLoadingCardItem walletBindingViewModel);
}

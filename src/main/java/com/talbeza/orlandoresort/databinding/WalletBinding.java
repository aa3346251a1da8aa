/*
 * Binds a wallet card layout: a root and a footer ConstraintLayout, a CardView, a content layout,
 * a title, an icon and footer text. A WalletScanCallback and a WalletFailureCardItem are set
 * through abstract setters into protected slots. The constructor only records views and delegates
 * to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletScanCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletFailureCardItem;

public abstract class WalletBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final CardView cardView;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final ConstraintLayout footerLayout;

  public final ImageView iconView;

  public final TextView footerText;

  protected WalletScanCallback mWalletCallbacks;

  protected WalletFailureCardItem mWalletBindingViewModel;

  /**
   * root and footerLayout share the ConstraintLayout type, and titleText and footerText share
   * TextView. Passing either pair in the wrong order compiles but swaps which view each field
   * names.
   */
  protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView cardView, LinearLayout contentLayout, TextView titleText,
      ConstraintLayout footerLayout, ImageView iconView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.iconView = iconView;
    this.footerText = footerText;
  }

  public abstract void setWalletCallbacks(WalletScanCallback walletCallbacks);

  public abstract void setWalletBindingViewModel(
      WalletFailureCardItem walletBindingViewModel);
}

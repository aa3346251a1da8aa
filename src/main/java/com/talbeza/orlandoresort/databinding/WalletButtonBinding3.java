/*
 * Abstract data-binding holder for an action button with primary and secondary text. It has three
 * slots for subclasses: a WalletBaseViewModel, the OnDetailsClickListener nested in
 * WalletItemsAdapter, and a TridionConfig. The constructor forwards to ViewDataBinding and keeps
 * the views in final fields.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletBaseViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletButtonBinding3 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  protected WalletBaseViewModel mButtonViewModel;

  protected WalletItemsAdapter.OnDetailsClickListener mButtonListener;

  protected TridionConfig mTridionConfig;

  /**
   * Button first, then primary and secondary text, matching the field order.
   */
  protected WalletButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}

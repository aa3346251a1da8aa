/*
 * Keeps a wallet section's title, list container and footer text, and declares the wallet view
 * model and an adapter picker listener as bindable variables for a subclass.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel4;

public abstract class WalletBinding6 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected WalletViewModel4 walletViewModel;

  /**
   * A listener type nested in WalletItemsAdapter, so picks made in the list reach the adapter's
   * callback.
   */
  @Bindable
  protected WalletItemsAdapter.OnPickerClickListener adapterCallbacks;

  protected WalletBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout listLayout, TextView footerText) {
    // The base class is built before the three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.listLayout = listLayout;
    this.footerText = footerText;
  }
}

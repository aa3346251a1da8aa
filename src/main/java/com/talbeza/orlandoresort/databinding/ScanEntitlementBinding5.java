/*
 * Holds the views of an entitlement scanning screen: a button, a code input, a nested wallet
 * binding, title, logo, message and a coordinator layout. It declares three bindable variables,
 * the wallet slot callback, a transaction id view model and scan callbacks, each with an abstract
 * setter. The subclass stores the values set through these setters and applies them to the views
 * and the nested wallet binding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.TransactionIdViewModel;

public abstract class ScanEntitlementBinding5 extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText codeInput;

  /**
   * A nested binding for an included wallet section; its views and variables are driven through
   * this object rather than this class.
   */
  @NonNull
  public final WalletBinding2 walletBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoImage;

  /**
   * Root-level coordinator layout, usable as the anchor for views that need one.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected WalletSlotCallback walletCallbacks;

  /**
   * Holds the transaction id state read by the subclass's bindings.
   */
  @Bindable
  protected TransactionIdViewModel scanViewModel;

  @Bindable
  protected ScanEntitlementCallbacks scanCallbacks;

  protected ScanEntitlementBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText codeInput, WalletBinding2 walletBinding, TextView titleText,
      ImageView logoImage, CoordinatorLayout coordinatorLayout, TextView messageText) {
    // The base class must be built before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.codeInput = codeInput;
    this.walletBinding = walletBinding;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.coordinatorLayout = coordinatorLayout;
    this.messageText = messageText;
  }

  /**
   * Null is accepted by each setter; the subclass decides what a null variable shows.
   */
  public abstract void setWalletCallbacks(@Nullable WalletSlotCallback walletCallbacks);

  public abstract void setScanViewModel(@Nullable TransactionIdViewModel scanViewModel);

  public abstract void setScanCallbacks(@Nullable ScanEntitlementCallbacks scanCallbacks);
}

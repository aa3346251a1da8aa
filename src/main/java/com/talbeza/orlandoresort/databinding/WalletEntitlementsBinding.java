/*
 * Binds a wallet entitlements layout's frame and title to an alert item model and a party member
 * callback. No setters are declared for these variables here.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyMemberCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.SetAlertCtaItem;

public abstract class WalletEntitlementsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Named as a view model but typed SetAlertCtaItem.
   */
  @Bindable
  protected SetAlertCtaItem mWalletEntitlementsViewModel;

  /**
   * Receives travel party member actions from the layout.
   */
  @Bindable
  protected WalletTravelPartyMemberCallback mWalletCallbacks;

  protected WalletEntitlementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.titleText = titleText;
  }
}

/*
 * Binds a title, a message and a scan button to a ScanFailViewModel and a WalletSlotCallback. The
 * class declares no setters, so the two variables sit in protected fields that only subclasses can
 * reach. The constructor stores the three views once after the base class setup.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanFailViewModel;

public abstract class ManualEntitlementBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final TextView messageText;

  public final Button scanButton;

  protected ScanFailViewModel mViewModel;

  protected WalletSlotCallback mSlotCallback;

  protected ManualEntitlementBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, Button scanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.scanButton = scanButton;
  }
}

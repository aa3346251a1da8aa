/*
 * Binds a result view with a title, an icon, a description and an action text, and exposes
 * setManualEntitlementViewModel for a ScanSuccessViewModel kept in a protected slot. Subclasses
 * implement the setter. The constructor only stores the four views and hands the binding
 * component, root and local field count to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanSuccessViewModel;

public abstract class ManualEntitlementBinding4 extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconView;

  public final TextView descriptionText;

  public final TextView actionText;

  protected ScanSuccessViewModel mManualEntitlementViewModel;

  protected ManualEntitlementBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, TextView descriptionText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  public abstract void setManualEntitlementViewModel(
      ScanSuccessViewModel manualEntitlementViewModel);
}

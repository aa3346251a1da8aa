/*
 * Binds a manual entry screen's status icon and a ManualEntryInputViewModel variable. A concrete
 * subclass implements the setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ManualEntryInputViewModel;

public abstract class ManualEntitlementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusIcon;

  @Bindable
  protected ManualEntryInputViewModel mManualEntitlementViewModel;

  protected ManualEntitlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
  }

  /**
   * Null is accepted, which leaves the entry input without a model.
   */
  public abstract void setManualEntitlementViewModel(
      @Nullable ManualEntryInputViewModel manualEntitlementViewModel);
}

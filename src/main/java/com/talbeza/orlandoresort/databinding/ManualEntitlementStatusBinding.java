/*
 * Binds a status layout, with a message text and a loading indicator, to a scan loading model and
 * a config object. No setters are declared here for either variable.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanLoadingViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class ManualEntitlementStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Typed as ScanLoadingViewModel, so whatever is assigned here must be of that type.
   */
  @Bindable
  protected ScanLoadingViewModel mManualEntitlementStatusModel;

  @Bindable
  protected TridionConfig mTridionConfig;

  /**
   * After the base constructor, the message view is stored before the indicator, in parameter
   * order.
   */
  protected ManualEntitlementStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, ProgressBar loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.loadingIndicator = loadingIndicator;
  }
}

/*
 * Keeps four label views for an entitlement detail screen and declares a detail view model and a
 * content configuration as bindable variables. Only the detail model has a setter here;
 * tridionConfig is protected and set through the subclass.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanEntitlementDetailViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class ScanEntitlementDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * The model whose values the subclass writes into the four labels.
   */
  @Bindable
  protected ScanEntitlementDetailViewModel scanDetailViewModel;

  @Bindable
  protected TridionConfig tridionConfig;

  protected ScanEntitlementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
    // Labels arrive already located and are stored in parameter order after base setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  /**
   * The only setter declared here; it accepts null.
   */
  public abstract void setScanDetailViewModel(
      @Nullable ScanEntitlementDetailViewModel scanDetailViewModel);
}

/*
 * Binds the entitlement-assignment screen by keeping its coordinator, content frame, card and
 * footer views, and holding the AssignEntitlementViewModel and TridionConfig the layout reads.
 * Callers pass both objects through the abstract setters, which any concrete subclass must supply.
 * Until those setters run, mViewModel and mConfig are null.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class AssignEntitlementScreenBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  public final FrameLayout contentFrame;

  /**
   * The footer views are reached through this ManualEntitlementBinding4 object, not as separate
   * fields on this class.
   */
  public final ManualEntitlementBinding4 footerBinding;

  public final CardView cardView;

  protected AssignEntitlementViewModel mViewModel;

  protected TridionConfig mConfig;

  protected AssignEntitlementScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator, FrameLayout contentFrame,
      ManualEntitlementBinding4 footerBinding, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.contentFrame = contentFrame;
    this.footerBinding = footerBinding;
    this.cardView = cardView;
  }

  /**
   * Stores the screen state the layout's expressions read; pass it before the screen is shown.
   */
  public abstract void setViewModel(AssignEntitlementViewModel viewModel);

  /**
   * Provides the configuration object the layout reads alongside the view model.
   */
  public abstract void setConfig(TridionConfig config);
}

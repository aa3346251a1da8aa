/*
 * Abstract data binding for a dashboard loading layout. It exposes a loading view, an icon image
 * and a recycler view, and keeps an account dashboard model that implementations receive through
 * setDashboardModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.account.dashboard.AccountDashboardViewModel;
import com.solranex.globaldesign.view.loading.UPRLoading;

public abstract class DashboardLoadingBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final UPRLoading loadingView;

  public final RecyclerView recyclerView;

  protected AccountDashboardViewModel mDashboardModel;

  /**
   * The parameters arrive as loading view, icon image and recycler view, so each one is assigned
   * by name.
   */
  protected DashboardLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UPRLoading loadingView, AppCompatImageView iconImage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
  }

  public abstract void setDashboardModel(AccountDashboardViewModel dashboardModel);
}

/*
 * Abstract data binding for a tabbed screen. It exposes a tab layout, a view pager, a toolbar and
 * a title text view, and keeps an order status model that is set through setStatusModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderStatusViewModel;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final ViewPager viewPager;

  protected OrderStatusViewModel mStatusModel;

  /**
   * The view pager, tab layout, toolbar and title arrive in that order and are stored by name.
   */
  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, TabLayout tabLayout, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setStatusModel(OrderStatusViewModel statusModel);
}

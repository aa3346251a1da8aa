package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem;

/**
 * Row with a single title view. exploreListViewModel is an ExploreFooterItem, and no setter is
 * declared for it here.
 */
public abstract class ExploreListItemBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  protected ExploreFooterItem exploreListViewModel;

  protected ExploreListItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}

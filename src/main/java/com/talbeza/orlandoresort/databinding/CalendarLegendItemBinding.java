package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarLegendItemViewModel;

/**
 * Declares no view fields; only the legend view model slot and its setter are declared here.
 */
public abstract class CalendarLegendItemBinding extends ViewDataBinding {
  protected CalendarLegendItemViewModel mLegendViewModel;

  protected CalendarLegendItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(CalendarLegendItemViewModel viewModel);
}

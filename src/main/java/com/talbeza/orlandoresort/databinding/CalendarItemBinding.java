/*
 * Holds the two binding variables of a calendar item layout, a CalendarItemViewModel and a
 * CalendarItemCallback. It declares no child view fields and no setters, so these variables can be
 * reached only from subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemCallback;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel;

public abstract class CalendarItemBinding extends ViewDataBinding {
  protected CalendarItemViewModel mViewModel;

  protected CalendarItemCallback mCallback;

  protected CalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Calendar cell binding with no public view fields, only protected CalendarItemViewModel and
 * CalendarItemCallback slots; neither has a setter here, so both start null.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemCallback;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel;

public abstract class CalendarItemBinding3 extends ViewDataBinding {
  protected CalendarItemViewModel mViewModel;

  protected CalendarItemCallback mCallbacks;

  protected CalendarItemBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

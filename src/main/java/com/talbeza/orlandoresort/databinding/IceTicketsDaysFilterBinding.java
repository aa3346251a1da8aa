/*
 * Abstract data-binding holder with no view fields and two protected slots for subclasses. The
 * first is typed as a DayFilterListener callback and the second as a DayFilterOption, so the two
 * are not interchangeable.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DayFilterListener;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DayFilterOption;

public abstract class IceTicketsDaysFilterBinding extends ViewDataBinding {
  protected DayFilterListener mFirstDayOption;

  protected DayFilterOption mSecondDayOption;

  protected IceTicketsDaysFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

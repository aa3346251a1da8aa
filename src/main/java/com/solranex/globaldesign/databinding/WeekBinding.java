/*
 * An abstract base for a week header row: seven TextViews, value0 to value6, plus a
 * WeekHeaderViewModel field for subclasses to fill.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.calendar.week.WeekHeaderViewModel;

public abstract class WeekBinding extends ViewDataBinding {
  public final TextView value6;

  public final TextView value3;

  public final TextView value4;

  public final TextView value5;

  public final TextView value0;

  public final TextView value1;

  public final TextView value2;

  protected WeekHeaderViewModel mWeek;

  /**
   * Parameters arrive in the order value6, value3, value4, value5, value0, value1, value2, not by
   * suffix, so arguments must follow that order.
   */
  protected WeekBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView value6,
      TextView value3, TextView value4, TextView value5, TextView value0, TextView value1,
      TextView value2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.value6 = value6;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value0 = value0;
    this.value1 = value1;
    this.value2 = value2;
  }
}

/*
 * An abstract binding for a calendar screen. It wraps an included calendar layout's binding and
 * exposes one bindable CalendarView handler through an abstract setter. Static inflate methods
 * create it without a parent.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.solranex.globaldesign.databinding.CalendarBinding;
import com.solranex.globaldesign.view.calendar.CalendarView;

public abstract class CalendarBinding3 extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so the included layout's own views and variables are
   * reached through it.
   */
  @NonNull
  public final CalendarBinding mCalendarBinding;


  @Bindable
  protected CalendarView mCalendarHandler;

  protected CalendarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarBinding mCalendarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCalendarBinding = mCalendarBinding;
  }

  public abstract void setCalendarHandler(@Nullable CalendarView CalendarHandler);

  @NonNull
  public static CalendarBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return (CalendarBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mdvp_calendar, null, false, component);
  }
}

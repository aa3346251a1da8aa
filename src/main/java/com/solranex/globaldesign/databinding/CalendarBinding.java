/*
 * An abstract base for the calendar layout binding. It keeps the RecyclerView supplied at
 * construction and a CalendarView field, which the subclass's setCalendar fills in.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.globaldesign.view.calendar.CalendarView;

public abstract class CalendarBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected CalendarView mCalendar;

  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setCalendar(CalendarView calendar);
}

/*
 * Abstract data binding for a calendar filter among the ticket filter options, showing a title and
 * a RecyclerView of dates.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.calendar.CalendarFilterCallback;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.calendar.CalendarFilterViewModel;

public abstract class IceTicketsCalendarBinding extends ViewDataBinding {
  public final RecyclerView dateList;

  public final TextView titleLabel;

  /**
   * Callback and view model for the calendar filter. No setters are declared here, so subclasses
   * or this package assign them.
   */
  protected CalendarFilterCallback mCalendarCallback;

  protected CalendarFilterViewModel mCalendarViewModel;

  protected IceTicketsCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel, RecyclerView dateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.dateList = dateList;
  }
}

/*
 * Abstract data binding base for a schedule row with time and name text views and two bound
 * variables, a schedule item and its callback. The constructor stores the two views after passing
 * the rest to ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItem;
import com.talbeza.orlandoresort.controller.userinterface.events.EventScheduleItemCallback;

public abstract class EventScheduleItemBinding extends ViewDataBinding {
  public final TextView tvTime;

  public final TextView tvName;

  protected EventScheduleItemCallback eventViewModel;

  protected EventScheduleItem eventItem;

  protected EventScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.tvName = tvName;
  }
}

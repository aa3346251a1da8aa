/*
 * Abstract base for the ice tickets days filter, exposing a day name, a check icon and a day list,
 * with one DayOption and the DaysFilterViewModel as bindable values.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DayOption;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DaysFilterViewModel;

public abstract class DaysFilterBindingBase extends ViewDataBinding {
  @Bindable
  protected DayOption dayItem;

  @Bindable
  protected DaysFilterViewModel dayViewModel;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final TextView dayName;

  /**
   * dayName comes first among the arguments although its field is declared last, so subclasses
   * must pass the views in this argument order.
   */
  protected DaysFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayName, ImageView checkIcon, RecyclerView dayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.dayList = dayList;
    this.dayName = dayName;
  }
}

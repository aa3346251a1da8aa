/*
 * Binds a calendar screen made of header and body layouts, a container, a grid, a calendar picker,
 * a spinner and three labels, with one slot for a BlockoutViewModel. The constructor stores each
 * view it is given and forwards the binding component, root and local field count to
 * ViewDataBinding. Storing the model is left to the subclass's setter.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.blockout.BlockoutViewModel;
import com.talbeza.orlandoresort.view.calendar.CalendarPickerView;

public abstract class BlockoutCalendarBinding extends ViewDataBinding {
  public final LinearLayout header;

  public final LinearLayout body;

  public final ConstraintLayout container;

  public final GridView grid;

  public final CalendarPickerView calendar;

  public final Spinner spinner;

  public final TextView monthLabel;

  public final TextView dayLabel;

  public final TextView statusLabel;

  protected BlockoutViewModel mBlockoutViewModel;

  /**
   * Parameters are matched by position. header and body share a type, and so do the three labels,
   * so swapping any of them would compile but wire the wrong view to a field.
   */
  protected BlockoutCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, LinearLayout body, ConstraintLayout container, GridView grid,
      CalendarPickerView calendar, Spinner spinner, TextView monthLabel, TextView dayLabel,
      TextView statusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.body = body;
    this.container = container;
    this.grid = grid;
    this.calendar = calendar;
    this.spinner = spinner;
    this.monthLabel = monthLabel;
    this.dayLabel = dayLabel;
    this.statusLabel = statusLabel;
  }

  public abstract void setBlockoutViewModel(BlockoutViewModel blockoutViewModel);
}

/*
 * An abstract base for one calendar month row. It holds seven included day-cell bindings and the
 * MonthRowViewModel they display. The constructor only stores the bindings; MonthBindingImpl
 * chooses which included view each field receives and which row cell it shows.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.view.calendar.month.MonthRowViewModel;

public abstract class MonthBinding extends ViewDataBinding {
  public final CalendarDayBaseBinding firstCell;

  public final CalendarDayBaseBinding fourthCell;

  public final CalendarDayBaseBinding sixthCell;

  public final CalendarDayBaseBinding seventhCell;

  public final CalendarDayBaseBinding thirdCell;

  public final CalendarDayBaseBinding fifthCell;

  public final CalendarDayBaseBinding secondCell;

  protected MonthRowViewModel mMonth;

  /**
   * The parameter order differs from both the field order and the cell numbering, so callers must
   * pass the bindings positionally exactly as listed.
   */
  protected MonthBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarDayBaseBinding firstCell,
      CalendarDayBaseBinding fourthCell, CalendarDayBaseBinding sixthCell,
      CalendarDayBaseBinding seventhCell, CalendarDayBaseBinding thirdCell,
      CalendarDayBaseBinding fifthCell, CalendarDayBaseBinding secondCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCell = firstCell;
    this.fourthCell = fourthCell;
    this.sixthCell = sixthCell;
    this.seventhCell = seventhCell;
    this.thirdCell = thirdCell;
    this.fifthCell = fifthCell;
    this.secondCell = secondCell;
  }
}

/*
 * Abstract data binding for a time slot item with a title label. It holds a TimeSlotItemObservable
 * view model and a callback type nested in ReservationTimesObservable. No setters are declared
 * here, so subclasses or this package assign both.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.ReservationTimesObservable;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.TimeSlotItemObservable;

public abstract class VirtualLineBinding6 extends ViewDataBinding {
  public final TextView titleLabel;

  protected ReservationTimesObservable.TimeSlotCallback mObservableCallback;

  protected TimeSlotItemObservable mObservableViewModel;

  protected VirtualLineBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
  }
}

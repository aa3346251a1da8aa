/*
 * Abstract data-binding holder with no view fields, only a WhatsEarlyAdmissionViewModel slot.
 * Subclasses must implement its setter, which is declared to accept null.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.hours.WhatsEarlyAdmissionViewModel;

public abstract class HoursBinding2 extends ViewDataBinding {
  protected WhatsEarlyAdmissionViewModel mHoursViewModel;

  protected HoursBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHoursViewModel(@Nullable WhatsEarlyAdmissionViewModel hoursViewModel);
}

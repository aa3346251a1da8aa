/*
 * Abstract data-binding base for a rider-selection check box. The constructor stores the
 * MaterialCheckBox given by a subclass, while the ItemRiderSelectionBaseObservable model and
 * ReservationMainCallback fields stay protected and unassigned here.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRiderSelectionBaseObservable;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationMainCallback;

public abstract class ReservationCheckBoxBinding extends ViewDataBinding {

  public final MaterialCheckBox checkBox;

  protected ItemRiderSelectionBaseObservable model;
  protected ReservationMainCallback callbacks;

  protected ReservationCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox
      ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.checkBox = checkBox;
  }

}

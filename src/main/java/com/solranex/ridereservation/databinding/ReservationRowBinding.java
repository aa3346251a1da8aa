/*
 * Abstract binding base for a row with an image button, a title and a subtitle. It keeps those
 * view references and holds a callback and a ride selector item in protected fields, without
 * declaring setters for them.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRideSelectorBaseObservable;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationMainCallback;

public abstract class ReservationRowBinding extends ViewDataBinding {
  public final ImageButton button;

  public final TextView title;

  public final TextView subtitle;

  protected ReservationMainCallback mCallbacks;

  protected ItemRideSelectorBaseObservable mReservation;

  protected ReservationRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
  }
}

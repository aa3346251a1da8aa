/*
 * Abstract binding base for a layout of a constraint root holding a recycler view. It keeps both
 * view references and declares setList for a slots page observable held in mReservationList.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.ridereservation.ui.reservation.baseobservable.SlotsPageObservable;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final RecyclerView recycler;

  protected SlotsPageObservable mReservationList;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.recycler = recycler;
  }

  public abstract void setList(SlotsPageObservable reservationList);
}

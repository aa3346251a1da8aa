package com.solranex.ridereservation.ui.reservation.callbacks;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.ridereservation.ui.reservation.baseobservable.LabelBaseObservable;

/**
 * Extends DiffAdapter.DiffListener, unlike the ItemAdapter.Listener callbacks beside it.
 */
public interface ReservationSelectionCallback extends DiffAdapter.DiffListener {
  void onSelectionChanged(LabelBaseObservable item);
}

/*
 * Item adapter listener that adds a single cancel handler.
 */
package com.solranex.ridereservation.ui.reservation.callbacks;

import com.solranex.core.binding.ItemAdapter;

public interface ReservationCancelCallback extends ItemAdapter.Listener {
  void onCancel();
}

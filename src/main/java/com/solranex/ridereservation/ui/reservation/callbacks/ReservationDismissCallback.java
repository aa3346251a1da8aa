/*
 * Item adapter listener that adds a single dismiss handler.
 */
package com.solranex.ridereservation.ui.reservation.callbacks;

import com.solranex.core.binding.ItemAdapter;

public interface ReservationDismissCallback extends ItemAdapter.Listener {
  void onDismiss();
}

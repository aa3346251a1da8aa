/*
 * Item adapter listener with handlers for opening details and closing.
 */
package com.solranex.ridereservation.ui.reservation.callbacks;

import com.solranex.core.binding.ItemAdapter;

public interface ReservationNavigationCallback extends ItemAdapter.Listener {
  void onOpenDetails();
  void onClose();
}

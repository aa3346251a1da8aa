/*
 * Item adapter listener with separate handlers for a primary and a secondary action.
 */
package com.solranex.ridereservation.ui.reservation.callbacks;

import com.solranex.core.binding.ItemAdapter;

public interface ReservationActionCallback extends ItemAdapter.Listener {
  
  void onPrimaryAction();
  void onSecondaryAction();
}

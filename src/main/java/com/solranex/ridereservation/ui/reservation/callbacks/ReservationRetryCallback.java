/*
 * Item adapter listener that adds a single retry handler.
 */
package com.solranex.ridereservation.ui.reservation.callbacks;

import com.solranex.core.binding.ItemAdapter;

public interface ReservationRetryCallback extends ItemAdapter.Listener {
  void onRetry();
}

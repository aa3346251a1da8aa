/*
 * Listener for the main reservation list that combines item adapter events with rider-item
 * selection, ride-header selection, refresh, and start and stop hooks.
 */
package com.solranex.ridereservation.ui.reservation.callbacks;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRideSelectorBaseObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRiderSelectionBaseObservable;

public interface ReservationMainCallback extends ItemAdapter.Listener {
  void onItemSelected(ItemRiderSelectionBaseObservable item);
  void onRefresh();
  void onHeaderSelected(ItemRideSelectorBaseObservable item);
  void onStart();
  void onStop();
}

/*
 * Item adapter listener that reports which create-rider card item was chosen.
 */
package com.solranex.ridereservation.ui.createriders.viewmodels;

import com.solranex.core.binding.ItemAdapter;

public interface CreateRidersCallback extends ItemAdapter.Listener {
  void onModeSelected(CreateRiderCardItem item);
}

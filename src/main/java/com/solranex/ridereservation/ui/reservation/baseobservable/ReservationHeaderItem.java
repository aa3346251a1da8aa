/*
 * Binding item with no data of its own; it only supplies the reservation header layout id.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.ridereservation.LayoutIds;

public final class ReservationHeaderItem extends BaseBindingItem {

  @Override
  public int getLayoutId() {
    return LayoutIds.itemReservationHeader;
  }
  
}

/*
 * Binding item for the reservation title layout. It carries one title string, set at construction
 * and exposed read-only through getTitle.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable;

import com.solranex.core.binding.BaseBindingItem;
import com.solranex.ridereservation.LayoutIds;

public final class ReservationTitleItem extends BaseBindingItem {
  
  private final String title;
  
  public ReservationTitleItem(String title) {
    this.title = title;
  }
  
  @Override
  public int getLayoutId() {
    return LayoutIds.itemReservationTitle;
  }
  
  public final String getTitle() {
    return title;
  }
}

/*
 * Lifecycle ViewModel that keeps the selected TicketEntity across configuration changes, so
 * screens sharing it read the same selection. The selection starts as null.
 */
package com.solranex.ridereservation.ui.manageriders.androidviewmodels;

import androidx.lifecycle.ViewModel;

import com.solranex.ridereservation.database.entities.tickets.TicketEntity;

public final class ManageRidersViewModel extends ViewModel {
  private TicketEntity selectedTicket;
  
  public final TicketEntity getSelectedTicket() {
    return selectedTicket;
  }
  
  public final void setSelectedTicket(TicketEntity selectedTicket) {
    this.selectedTicket = selectedTicket;
  }
}

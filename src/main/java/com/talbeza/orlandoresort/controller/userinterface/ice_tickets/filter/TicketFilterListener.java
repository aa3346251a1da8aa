/*
 * Merges the item adapter listener with the callback interfaces of each filter option (days,
 * parks, Florida resident, party members and calendar). This lets TicketFilterDialog hand one
 * listener object to its binding.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter;

import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.calendar.CalendarFilterCallback;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days.DaysFilterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParksFilterListener;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.party_members.PartyMemberFilterListener;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo.FloridaResidentListener;

public interface TicketFilterListener extends
    ItemAdapter.Listener,
    DaysFilterViewModel,
    ParksFilterListener,
    FloridaResidentListener,
    PartyMemberFilterListener,
    CalendarFilterCallback {
  /**
   * On apply, the dialog saves state and re-requests controls.
   */
  void onFilterApplied();

  /**
   * On cancel, the dialog dismisses and reports a cancelled result.
   */
  void onFilterCancelled();
}

/*
 * Click callback that ParksFilterViewModel hands to its ItemAdapter so each park row reports taps.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks;

import com.solranex.core.binding.ItemAdapter;

public interface ParkOptionListener extends ItemAdapter.Listener {

    void onParkOptionClicked(ParkOption item);

}

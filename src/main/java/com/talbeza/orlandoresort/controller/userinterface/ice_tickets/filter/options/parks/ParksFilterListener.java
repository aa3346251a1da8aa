/*
 * Receiver told, with the whole ParksFilterViewModel, each time a park row is clicked.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks;

import com.solranex.core.binding.ItemAdapter;

public interface ParksFilterListener extends ItemAdapter.Listener {

    void onParkSelectionChanged(ParksFilterViewModel item);

}

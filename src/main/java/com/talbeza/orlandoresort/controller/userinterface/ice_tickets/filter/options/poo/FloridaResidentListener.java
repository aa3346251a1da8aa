package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo;

import com.solranex.core.binding.ItemAdapter;

/**
 * Receives changes to the Florida resident checkbox from FloridaResidentItem.
 */
public interface FloridaResidentListener extends ItemAdapter.Listener {

    /**
     * Called when the checked value is changed.
     *
     * @param item The item that changed
     */
    void onOptionChanged(FloridaResidentItem item);

    void onOptionUpdated(FloridaResidentItem item);

}

/*
 * Listener contract through which a location item reports the location the user picked.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location;

import com.solranex.core.binding.ItemAdapter;

public interface AddOnSelectLocationActionCallback extends ItemAdapter.Listener {

    void onLocationItemSelected(AddOnSelectLocationItemViewModel item);
}

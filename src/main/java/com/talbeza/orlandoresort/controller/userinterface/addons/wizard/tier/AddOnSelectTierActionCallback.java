/*
 * Listener that the tier list view model calls after a tap, passing the row it has just marked
 * selected.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier;

import com.solranex.core.binding.ItemAdapter;

public interface AddOnSelectTierActionCallback extends ItemAdapter.Listener {

    void onTierItemSelected(AddOnSelectTierItemViewModel tierItemViewModel);
}

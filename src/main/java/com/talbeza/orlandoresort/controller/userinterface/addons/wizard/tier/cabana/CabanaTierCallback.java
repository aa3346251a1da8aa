/*
 * Combines item-list taps with location selection and adds a tier-selected event, which the cabana
 * fragment implements.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationActionCallback;
import com.solranex.core.binding.ItemAdapter;

public interface CabanaTierCallback extends ItemAdapter.Listener, AddOnSelectLocationActionCallback{
    void onTierSelected(AddOnSelectCabanaTierItemViewModel viewModel);
}

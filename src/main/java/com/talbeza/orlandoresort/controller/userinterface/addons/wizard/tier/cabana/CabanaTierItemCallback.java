/*
 * Item-list listener that reports which cabana tier item was selected.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana;

import com.solranex.core.binding.ItemAdapter;

public interface CabanaTierItemCallback extends ItemAdapter.Listener {
    void onTierItemSelected(AddOnSelectCabanaTierItemViewModel viewModel);
}

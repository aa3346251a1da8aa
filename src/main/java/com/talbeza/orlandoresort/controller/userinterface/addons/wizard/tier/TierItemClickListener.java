/*
 * Listener for a tier item tap, extending the adapter's item listener type.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier;

import com.solranex.core.binding.ItemAdapter;

public interface TierItemClickListener extends ItemAdapter.Listener {

    void onTierItemClick(AddOnSelectTierItemViewModel viewModel);
}

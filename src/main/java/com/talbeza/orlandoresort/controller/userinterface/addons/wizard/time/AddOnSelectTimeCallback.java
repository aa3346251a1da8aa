/*
 * Item-list listener that reports which time item was picked.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time;

import com.solranex.core.binding.ItemAdapter;

public interface AddOnSelectTimeCallback extends ItemAdapter.Listener{
    void onTimeSelected(AddOnSelectTimeItemViewModel viewModel);
}

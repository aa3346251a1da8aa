/*
 * Callback through which a modifier row reports a check toggle to its owning group, which then
 * applies the selection limits.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.interfaces;

import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels.ModifierItemViewModel;
import com.solranex.core.binding.ItemAdapter;

public interface ModifierItemListener extends ItemAdapter.Listener {
    void onItemChecked(ModifierItemViewModel item);
}

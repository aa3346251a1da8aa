/*
 * Item adapter listener that reports which time item the user selected.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time;

import com.solranex.core.binding.ItemAdapter;

public interface AddOnSelectTimeItemListener extends ItemAdapter.Listener{
    void onTimeSelected(AddOnSelectTimeItemViewModel item);
}

package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember;

import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel;
import com.solranex.core.binding.ItemAdapter;

/**
 * Handlers called from the bound layout. The same object is also the ItemAdapter's listener
 * handler.
 */
public interface AssignPartyMemberActions extends ItemAdapter.Listener {

    void showBirthdatePicker(AssignOrderItemViewModel viewModel);

    void showDobTooltip();

    void onDone();
}

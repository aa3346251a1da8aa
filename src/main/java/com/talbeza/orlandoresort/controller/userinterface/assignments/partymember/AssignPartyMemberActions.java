package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember;

import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel;
import com.solranex.core.binding.BindingListAdapter;

/**
 * Handlers called from the bound layout. The same object is also the BindingListAdapter's action
 * handler.
 */
public interface AssignPartyMemberActions extends BindingListAdapter.ActionHandler {

    void showBirthdatePicker(AssignOrderItemViewModel viewModel);

    void showDobTooltip();

    void onDone();
}

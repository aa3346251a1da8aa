package com.talbeza.orlandoresort.controller.userinterface.assignments.list;

import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListPartyMemberViewModel;
import com.solranex.core.binding.ItemAdapter;

/**
 * Callback for interacting with the assignments list.
 */
public interface AssignmentsListCallback extends ItemAdapter.Listener {

    /**
     * Fired for selecting a party member.
     * @param viewModel The party member.
     */
    void onPartyMemberSelected(AssignmentsListPartyMemberViewModel viewModel);

    /**
     * Fired for requesting a payment for assigned items.
     */
    void onPaymentRequested();

    /**
     * Fired for retrying the assignment tickets request.
     */
    void onRetry();
}

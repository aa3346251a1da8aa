/*
 * View-model for one party member row in the assignments list. It wraps a
 * PartyMemberAssignmentModel and turns that model's count of assigned order items into the row's
 * secondary text, using the shared config in CartInventoryErrors.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class AssignmentsListPartyMemberViewModel extends BaseBindingItem {

    /**
     * May be null; getNumAssignmentsText treats null as zero assigned items.
     */
    PartyMemberAssignmentModel partyMemberAssignment;

    AssignmentsListPartyMemberViewModel() {
        // no parameter constructor for parceler
    }

    public AssignmentsListPartyMemberViewModel(PartyMemberAssignmentModel partyMemberAssignmentModel) {
        partyMemberAssignment = partyMemberAssignmentModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_assignments_list_party_member;
    }

    /**
     * Returns null when there is no model or nothing is assigned, so the row shows no secondary
     * text; with 3 assigned items it returns the config's text for 3.
     */
    public String getNumAssignmentsText() {
        String text = null;

        int numAssigned = 0;
        if (partyMemberAssignment != null) {
            numAssigned = partyMemberAssignment.getAssignedOrderItems().size();
        }

        if (numAssigned > 0) {
            text = CartInventoryErrors.getTridionConfig().getPartyMemberAssignSecondaryText(numAssigned);
        }

        return text;
    }

    public PartyMemberAssignmentModel getPartyMemberAssignment() {
        return partyMemberAssignment;
    }
}

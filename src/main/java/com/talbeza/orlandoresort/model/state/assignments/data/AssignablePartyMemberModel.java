package com.talbeza.orlandoresort.model.state.assignments.data;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Represents an assignable party member of a cart line item.  Used for data binding.
 * Ticket age types: 0 = adult, 1 = child, 2 = general.
 */
@SuppressWarnings("WeakerAccess")
@Parcel
public class AssignablePartyMemberModel extends BaseObservable {

    /**
     * from parses assigned IDs with ASSIGNMENT_CHILD and getPartyMemberId appends both strings, so
     * changing either affects both sides.
     */
    public static String ASSIGNMENT_ADULT = "Adult";
    public static String ASSIGNMENT_CHILD = "Child";

    // --- Variables

    int ticketAgeType;
    PartyMemberModel partyMemberModel;
    Integer partyMemberIndex;

    // --- Constructor(s)

    /**
     * Default constructor
     */
    AssignablePartyMemberModel() {
    }

    // --- Helper Methods

    /**
     * Builds the assignable party members for a cart line item.
     *
     * @param orderItem The cart line item
     * @param ticketAgeType The ticket age type
     * @return The list of assignable party member models
     */
    public static List<AssignablePartyMemberModel> from(OrderItem orderItem, int ticketAgeType) {

        // orderItem must be non-null, since every path dereferences it. The result always holds at
        // least one member.
        List<AssignablePartyMemberModel> assignablePartyMemberList = new ArrayList<>();
        if (ticketAgeType == 2) {

            Integer assignedPartyCountAdult = orderItem.getAssignedPartyCountAdult();
            Integer assignedPartyCountChild = orderItem.getAssignedPartyCountChild();

            int numPartyMembers = 0;
            if (assignedPartyCountAdult != null) {
                numPartyMembers += assignedPartyCountAdult;
            }
            if (assignedPartyCountChild != null) {
                numPartyMembers += assignedPartyCountChild;
            }
            // Missing or non-positive totals still produce one slot; e.g. adult 0 with child null
            // gives one member.
            if (numPartyMembers <= 0) {
                numPartyMembers = 1;
            }

            // If an adult or child count is set, create one member per party member and assign age types.
            if (assignedPartyCountAdult != null || assignedPartyCountChild != null) {

                int numAdultMembers = (assignedPartyCountAdult != null ? assignedPartyCountAdult : 0);
                int numChildMembers = (assignedPartyCountChild != null ? assignedPartyCountChild : 0);

                // E.g. adult 2, child 1 and no assigned IDs give indices 1, 2, 3 typed 0, 0, 1.
                // Once both counts are used up, remaining slots are general (2).
                for (int ticketIndex = 0; ticketIndex < numPartyMembers; ticketIndex++) {

                    // Add an object to the return list
                    AssignablePartyMemberModel assignablePartyMemberModel =
                            new AssignablePartyMemberModel();
                    assignablePartyMemberList.add(assignablePartyMemberModel);

                    // Set the party member index
                    int partyMemberIndex = ticketIndex + 1;
                    assignablePartyMemberModel.partyMemberIndex = partyMemberIndex;

                    // Set the ticket age type
                    String assignedPartyMemberId = orderItem.getAssignedPartyMemberId(partyMemberIndex);
                    if (TextUtils.isEmpty(assignedPartyMemberId)) {
                        if (numAdultMembers > 0) {
                            assignablePartyMemberModel.ticketAgeType = 0;
                            numAdultMembers--;
                        } else if (numChildMembers > 0) {
                            assignablePartyMemberModel.ticketAgeType = 1;
                            numChildMembers--;
                        } else {
                            assignablePartyMemberModel.ticketAgeType = 2;
                        }
                    } else {
                        // An assigned ID containing "Child" is a child and any other non-empty ID
                        // is an adult. Either one uses up a slot of that count, e.g. "3Child"
                        // takes a child slot.
                        if (assignedPartyMemberId.contains(ASSIGNMENT_CHILD)) {
                            assignablePartyMemberModel.ticketAgeType = 1;
                            numChildMembers--;
                        } else {
                            assignablePartyMemberModel.ticketAgeType = 0;
                            numAdultMembers--;
                        }
                    }

                    // Set the party member model
                    assignablePartyMemberModel.partyMemberModel =
                            PartyMemberModel.from(orderItem, assignablePartyMemberModel.partyMemberIndex);
                }
            }
            // Else create a single general member
            else {

                // Add an object to the return list
                AssignablePartyMemberModel assignablePartyMemberModel = new AssignablePartyMemberModel();
                // This single general member keeps a null partyMemberIndex.
                assignablePartyMemberList.add(assignablePartyMemberModel);

                // Set the ticket age type
                assignablePartyMemberModel.ticketAgeType = ticketAgeType;

                // Set the party member model
                assignablePartyMemberModel.partyMemberModel =
                        PartyMemberModel.from(orderItem, null);
            }

        }
        // Else create a single member of the given age type.
        else {

            // Add an object to the return list
            AssignablePartyMemberModel assignablePartyMemberModel = new AssignablePartyMemberModel();
            // Adult and child requests always yield exactly one member with no index.
            assignablePartyMemberList.add(assignablePartyMemberModel);

            // Set the ticket age type
            assignablePartyMemberModel.ticketAgeType = ticketAgeType;

            // Set the party member model
            assignablePartyMemberModel.partyMemberModel =
                    PartyMemberModel.from(orderItem, null);
        }

        return assignablePartyMemberList;
    }

    /**
     * @return The party member's model sequence ID plus their age assignment, or null if there is none
     */
    public String getPartyMemberId() {
        // E.g. sequence ID "3" with type 1 gives "3Child". Types 0 and 2 give "3Adult". Returns
        // null with no model or no sequence ID.
        StringBuilder partyMemberIdBuf = new StringBuilder();
        if (partyMemberModel != null) {
            if (partyMemberModel.getSequenceId() != null) {
                partyMemberIdBuf.append(partyMemberModel.getSequenceId());
                partyMemberIdBuf.append(ticketAgeType == 1 ?
                        ASSIGNMENT_CHILD : ASSIGNMENT_ADULT);
            }
        }
        return (partyMemberIdBuf.length() > 0 ? partyMemberIdBuf.toString() : null);
    }

    // --- Data Binding Methods

    /**
     * @return The party member's index (1-based), or null if not set
     */
    public Integer getPartyMemberIndex() {
        return partyMemberIndex;
    }

    /**
     * @return The party member model, or null if unassigned
     */
    public PartyMemberModel getPartyMemberModel() {
        return partyMemberModel;
    }

    /**
     * @return 0 for adult, 1 for child, 2 for general
     */
    public int getTicketAgeType() {
        return ticketAgeType;
    }

    /**
     * @return True if the assignable party member model object is still unassigned (party member model is null)
     */
    public boolean isUnassigned() {
        return this.partyMemberModel == null;
    }

}

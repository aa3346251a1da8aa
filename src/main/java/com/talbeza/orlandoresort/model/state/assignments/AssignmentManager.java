/*
 * Keeps one process-wide set of travel-party assignment state behind static methods.
 * setTicketGroupOrder turns a ticket order into OrderItemAssignmentModel entries and builds a
 * fresh PartyAssignments from them, and the getters read that state or return null until it
 * exists. setPartyMembers and resetPartyMembers convert travel-party members into PartyMemberModel
 * entries and keep only those with no assignment in the current state. Calling them after
 * setTicketGroupOrder therefore drops members already holding tickets, while calling them before
 * it keeps everyone. setTicketGroupOrder and setPartyMembers make their changes while holding the
 * class lock.
 */
package com.talbeza.orlandoresort.model.state.assignments;

import com.talbeza.orlandoresort.controller.userinterface.account.AccountUtils;
import com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.TravelPartyMember;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.TravelPartyMembers;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketGroupOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Wrap up internal TravelParty assignments so that we are provided with information about who is available for what.
 */
public class AssignmentManager {

    private static AssignmentManager instance;

    /**
     * Null until setTicketGroupOrder is first called; each call replaces it with a newly built
     * PartyAssignments rather than updating it.
     */
    private PartyAssignments assignmentState;
    /**
     * Party members that had no assignment when last stored; getPartyMembers returns this same
     * list object, so its contents change whenever storePartyMembers runs.
     */
    private final List<PartyMemberModel> partyMembers;

    private AssignmentManager() {
        partyMembers = new ArrayList<>();
    }

    private static AssignmentManager getInstance() {
        if (instance == null) {
            synchronized (AssignmentManager.class) {
                if (instance == null) {
                    instance = new AssignmentManager();
                }
            }
        }
        return instance;
    }

    /**
     * Scans every assignment's party member and returns one more than the highest sequence id,
     * ignoring blanket entries with no member or no id. With ids 0, 2 and 5 the result is 6; with
     * no assignments or no ids it is 1.
     */
    public static int nextSequenceId() {
        List<PartyMemberAssignmentModel> assignments = getAssignments();
        int max = 0;
        if (assignments != null) {
            for (PartyMemberAssignmentModel assignment : assignments) {
                final PartyMemberModel member = assignment.getPartyMember();
                if (member != null && member.getSequenceId() != null && member.getSequenceId() > max) {
                    max = member.getSequenceId();
                }
            }
        }
        max++;
        return max;
    }

    /**
     * Delegates to PartyAssignments.nextAvailable, which may hand back a newly built placeholder
     * instead of one from the list; null when no order has been set.
     */
    public static synchronized PartyMemberAssignmentModel getUnassignedAssignment() {
        PartyAssignments assignmentState = getAssignmentState();
        if (assignmentState != null) {
            return assignmentState.nextAvailable();
        }
        return null;
    }

    public static List<PartyMemberAssignmentModel> getAssignments() {
        PartyAssignments assignmentState = getAssignmentState();
        if (assignmentState != null) {
            return assignmentState.getAssignments();
        }
        return null;
    }

    private static PartyAssignments getAssignmentState() {
        AssignmentManager instance = getInstance();
        return instance.assignmentState;
    }

    /**
     * PartyAssignments builds this set anew on each call, so changing it does not touch the state.
     */
    public static synchronized Set<OrderItemAssignmentModel> getAllOrderItems() {
        PartyAssignments assignmentState = getAssignmentState();
        if (assignmentState != null) {
            return assignmentState.getAllOrderItems();
        }
        return null;
    }

    public static List<PartyMemberModel> getPartyMembers() {
        AssignmentManager instance = getInstance();
        return instance.partyMembers;
    }

    /**
     * Converts the order and replaces the whole assignment state; nothing from the previous state
     * is carried over.
     */
    private synchronized void rebuildAssignments(TicketGroupOrder ticketGroupOrder) {
        List<OrderItemAssignmentModel> orderItemAssignments = OrderItemAssignmentModel.from(ticketGroupOrder);
        this.assignmentState = new PartyAssignments(orderItemAssignments);
    }

    /**
     * Does not refilter partyMembers; call setPartyMembers or resetPartyMembers afterwards so
     * members that now hold an assignment drop out of that list.
     */
    public static void setTicketGroupOrder(TicketGroupOrder ticketGroupOrder) {
        AssignmentManager instance = getInstance();
        synchronized (AssignmentManager.class) {
            instance.rebuildAssignments(ticketGroupOrder);
        }
    }

    /**
     * Rebuilds the member list from the saved account name as sequence id 0, plus every named
     * member found in the current assignments. It then stores the list through setPartyMembers,
     * which filters out those that already have an assignment.
     */
    public static void resetPartyMembers() {
        List<TravelPartyMember> travelPartyMemberList = new ArrayList<>();

        // Always add in the current user as party member 0
        final TravelPartyMember me = new TravelPartyMember(AccountUtils.getSavedFirstName(),
                AccountUtils.getSavedLastName(),
                AccountUtils.getSavedNameSuffix(),
                0);
        travelPartyMemberList.add(me);

        // Add the rest of the assigned party
        List<PartyMemberAssignmentModel> assignments = getAssignments();
        if (assignments != null) {
            for (PartyMemberAssignmentModel ass : assignments) {
                final PartyMemberModel member = ass.getPartyMember();
                // Blanket entries have no party member, and entries without a sequence id are left
                // out, so only identifiable members are carried over.
                if (member != null && member.getSequenceId() != null) {
                    final TravelPartyMember tpm = new TravelPartyMember(member.getFirstName(),
                            member.getLastName(), member.getSuffix(),
                            member.getSequenceId());
                    travelPartyMemberList.add(tpm);
                }
            }
        }

        TravelPartyMembers partyMembers = new TravelPartyMembers(travelPartyMemberList);
        setPartyMembers(partyMembers);
    }

    public static void setPartyMembers(TravelPartyMembers travelPartyMembers) {
        List<PartyMemberModel> members = PartyMemberModel.from(travelPartyMembers);
        AssignmentManager instance = getInstance();
        synchronized (AssignmentManager.class) {
            instance.storePartyMembers(members);
        }
    }

    /**
     * Clears the list first, so null or empty input leaves it empty. With no assignment state
     * every member is kept; otherwise a member is kept only when findAssignment finds no
     * assignment whose party member equals it.
     */
    public synchronized void storePartyMembers(List<PartyMemberModel> travelPartyMembers) {
        this.partyMembers.clear();
        if (travelPartyMembers == null || travelPartyMembers.isEmpty()) {
            return;
        }
        PartyAssignments assignmentState = getAssignmentState();
        if (assignmentState == null) {
            // We don't care yet whether any particular member is already assigned
            this.partyMembers.addAll(travelPartyMembers);
            return;
        }
        for (PartyMemberModel member : travelPartyMembers) {
            PartyMemberAssignmentModel assignment = assignmentState.findAssignment(member);
            /*
             Can't seem to find an assignment, which means we don't have a holder for this member
             yet.
              */
            if (assignment == null) {
                this.partyMembers.add(member);
            }
        }
    }
}

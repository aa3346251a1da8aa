/*
 * Links one party member, or an unnamed adult or child slot, to the order item groups it can take
 * and those it already has. Both sets start empty and insertion-ordered, and the getters return
 * the sets themselves, so changes made through them change this model. getDisplayName shows the
 * member's name, or for an unnamed slot a configured child or adult label followed by the
 * enumerator.
 */
package com.talbeza.orlandoresort.model.state.assignments.data;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.util.LinkedHashSet;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class PartyMemberAssignmentModel extends androidx.databinding.BaseObservable {

    Set<OrderItemAssignmentModel> assignedOrderItems;
    Set<OrderItemAssignmentModel> assignableOrderItems;
    int enumerator;
    PartyMemberModel partyMember;
    boolean child;

    /**
     * Package-private no-arg constructor used by from and by the Parcelable wrapper.
     */
    PartyMemberAssignmentModel() {
        this.assignedOrderItems = new LinkedHashSet<>();
        this.assignableOrderItems = new LinkedHashSet<>();
    }

    /**
     * Enumerator stays 0 until setEnumerator is called, and it appears in the display name only
     * when partyMember is null.
     */
    public static PartyMemberAssignmentModel from(PartyMemberModel partyMember, boolean child) {

        PartyMemberAssignmentModel partyMemberAssignment = new PartyMemberAssignmentModel();
        partyMemberAssignment.partyMember = partyMember;
        partyMemberAssignment.child = child;

        return partyMemberAssignment;
    }

    public Set<OrderItemAssignmentModel> getAssignableOrderItems() {
        return assignableOrderItems;
    }

    public Set<OrderItemAssignmentModel> getAssignedOrderItems() {
        return assignedOrderItems;
    }

    public String getDisplayName() {
        if (this.partyMember != null) {
            return this.partyMember.getName();
        } else {
            // Example: with no member, child true and enumerator 2, the result is the configured
            // child label followed by " 2".
            TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
            if (this.child) {
                return tridionConfig.getChildLabel() + " " + this.enumerator;
            } else {
                return tridionConfig.getAdultLabel() + " " + this.enumerator;
            }
        }
    }

    public int getEnumerator() {
        return enumerator;
    }

    public PartyMemberModel getPartyMember() {
        return partyMember;
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public void setEnumerator(int enumerator) {
        this.enumerator = enumerator;
    }

}

/*
 * Turns a list of order items into per-traveller assignment slots, each listing the items it
 * already holds and the items it may still take. The constructor copies the items and runs
 * rebuild. rebuild first groups named members into adult, child or general categories from each
 * item's assignables. It then offers items that have blanket, member-less assignables to existing
 * slots, adds empty placeholder slots for any count still unfilled, and finally numbers the slots
 * and fills in their assignable items. nextAvailable, findAssignment and getAllOrderItems only
 * read the result, and rebuild is called only from the constructor.
 */
package com.talbeza.orlandoresort.model.state.assignments;

import com.talbeza.orlandoresort.model.state.assignments.data.AssignablePartyMemberModel;
import com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps up internal party member data.
 */
class PartyAssignments {

    /**
     * Order items that listed a blanket assignable of that category. LinkedHashSet keeps the items
     * in order-list order and stores an item once even if it lists several blanket entries.
     */
    private final Set<OrderItemAssignmentModel> adultItems = new LinkedHashSet<>();
    private final Set<OrderItemAssignmentModel> childItems = new LinkedHashSet<>();
    private final Set<OrderItemAssignmentModel> generalItems = new LinkedHashSet<>();

    /**
     * Copy of the constructor's list; rebuild reads it and nothing in the class changes it
     * afterwards.
     */
    private final List<OrderItemAssignmentModel> orderItems = new ArrayList<>();
    private final List<PartyMemberAssignmentModel> assignments = new ArrayList<>();
    /**
     * Number of non-child and child slots in assignments, set during enumeration so nextAvailable
     * can number a fresh placeholder one past the last slot of its kind.
     */
    private int adultCount;
    private int childCount;

    /**
     * A null list is treated as empty, which leaves every collection empty after rebuild.
     */
    PartyAssignments(List<OrderItemAssignmentModel> orderItemAssignments) {
        if (orderItemAssignments != null) {
            this.orderItems.addAll(orderItemAssignments);
        }
        rebuild();
    }

    /**
     * Works in three passes. First it gathers named members into adult, child and general maps and
     * records blanket items. Next it meets each blanket item's unassigned count from existing
     * slots, promoted general members or new placeholders. Last it flattens the maps into
     * assignments, numbers them and adds every blanket and general item not already held to each
     * slot's assignable items. Everything is cleared first, so the result depends only on
     * orderItems.
     */
    private synchronized void rebuild(){
        assignments.clear();
        adultItems.clear();
        childItems.clear();
        generalItems.clear();
        adultCount = 0;
        childCount = 0;

        // With no items, assignments stays empty and both counts stay zero.
        if (this.orderItems == null || this.orderItems.isEmpty()) {
            return;
        }

        // Keyed by PartyMemberModel, so the same traveller across several items resolves to one
        // slot only as far as that type's equals and hashCode agree. The linked maps keep
        // first-seen order, which later fixes slot order and numbering.
        Map<PartyMemberModel, PartyMemberAssignmentModel> adultMap = new LinkedHashMap<>();
        Map<PartyMemberModel, PartyMemberAssignmentModel> childMap = new LinkedHashMap<>();
        Map<PartyMemberModel, PartyMemberAssignmentModel> generalMap = new LinkedHashMap<>();
        /*
         * Analyse Assignables. Anything with an assignable is considered already assigned, so
         * adjust our maps accordingly.
         */
        for (OrderItemAssignmentModel orderItem : this.orderItems) {
            if (orderItem == null) {
                continue;
            }
            for (AssignablePartyMemberModel assignablePartyMember : orderItem.getAssignableAdults()) {
                PartyMemberAssignmentModel memberAssignment = null;
                Set<OrderItemAssignmentModel> itemSet = null;
                // A null entry is skipped, while an entry without a party member is a blanket one:
                // the item goes into adultItems instead of onto any member's slot.
                if (assignablePartyMember == null || assignablePartyMember.getPartyMemberModel() == null) {
                    if (assignablePartyMember == null) {
                        continue;
                    }
                    // this is a blanket assignable
                    itemSet = this.adultItems;
                } else {
                    PartyMemberModel partyMember = assignablePartyMember.getPartyMemberModel();
                    memberAssignment = adultMap.get(partyMember);
                    if (memberAssignment == null) {
                        /*
                         If our member isn't in our assignment map in adults, he may have been
                         found as a general member, so we need to move him over first.
                         */
                        memberAssignment = generalMap.get(partyMember);
                        // A member met first as general and now seen as adult keeps the same slot
                        // object, with its items, and is reclassed; without the move the member
                        // would get a second slot.
                        if (memberAssignment != null) {
                            memberAssignment.setChild(false);
                            generalMap.remove(partyMember);
                            adultMap.put(partyMember, memberAssignment);
                        }
                    }
                    if (memberAssignment == null) {
                        memberAssignment = PartyMemberAssignmentModel.from(partyMember, false);
                        adultMap.put(partyMember, memberAssignment);
                    }
                    if (itemSet == null) {
                        itemSet = memberAssignment.getAssignedOrderItems();
                    }
                }
                // The item is recorded either as a blanket adult item or as already assigned to
                // the member's slot.
                itemSet.add(orderItem);
            }
            // Mirrors the adult loop for children; a general member found here is moved into
            // childMap and marked as a child.
            for (AssignablePartyMemberModel assignablePartyMember : orderItem.getAssignableChildren()) {
                PartyMemberAssignmentModel memberAssignment = null;
                Set<OrderItemAssignmentModel> itemSet = null;
                if (assignablePartyMember == null || assignablePartyMember.getPartyMemberModel() == null) {
                    if (assignablePartyMember == null) {
                        continue;
                    }
                    // this is a blanket assignable
                    itemSet = this.childItems;
                } else {
                    PartyMemberModel partyMember = assignablePartyMember.getPartyMemberModel();
                    memberAssignment = childMap.get(partyMember);
                    if (memberAssignment == null) {
                        /*
                         If our member isn't in our assignment map in children, he may have been
                         found as a general member, so we need to move him over first.
                         */
                        memberAssignment = generalMap.get(partyMember);
                        if (memberAssignment != null) {
                            memberAssignment.setChild(true);
                            generalMap.remove(partyMember);
                            childMap.put(partyMember, memberAssignment);
                        }
                    }
                    if (memberAssignment == null) {
                        memberAssignment = PartyMemberAssignmentModel.from(partyMember, true);
                        childMap.put(partyMember, memberAssignment);
                    }
                    if (itemSet == null) {
                        itemSet = memberAssignment.getAssignedOrderItems();
                    }

                }
                itemSet.add(orderItem);
            }
            // A general assignable reuses whatever slot the member already has in any map and does
            // not move it, so a named adult or child stays in its category. Only a member unseen
            // so far gets a new non-child slot in generalMap.
            for (AssignablePartyMemberModel assignablePartyMember : orderItem.getAssignableGeneral()) {
                PartyMemberAssignmentModel memberAssignment = null;
                Set<OrderItemAssignmentModel> itemSet = null;
                if (assignablePartyMember == null || assignablePartyMember.getPartyMemberModel() == null) {
                    if (assignablePartyMember == null) {
                        continue;
                    }
                    itemSet = this.generalItems;
                } else {
                    PartyMemberModel partyMember = assignablePartyMember.getPartyMemberModel();
                    memberAssignment = generalMap.get(partyMember);
                    if (memberAssignment == null) {
                        /*
                         If our member isn't in our assignment map in general members, he may
                         already be known as an adult or a child.
                         */
                        memberAssignment = adultMap.get(partyMember);
                    }
                    if (memberAssignment == null) {
                        memberAssignment = childMap.get(partyMember);
                    }
                    if (memberAssignment == null) {
                        memberAssignment = PartyMemberAssignmentModel.from(partyMember, false);
                        generalMap.put(partyMember, memberAssignment);
                    }

                    if (itemSet == null) {
                        itemSet = memberAssignment.getAssignedOrderItems();
                    }

                }
                itemSet.add(orderItem);
            }
        }

        /*
         * Analyse remaining data. At this point, each map should be "filled out" by members with and
         * without availability for assignment. The "adults" and "children" maps will only have
         * members that were explicitly designated to one of those two categories. We may have
         * existing members that need to be given extra assignables if available.
         */
        List<PartyMemberAssignmentModel> blanketAdults = new ArrayList<>();
        List<PartyMemberAssignmentModel> blanketChildren = new ArrayList<>();
        List<PartyMemberAssignmentModel> blanketGeneral = new ArrayList<>();
        // Placeholder slots with no party member go into blanketAdults, blanketChildren and
        // blanketGeneral when an item's unassigned count is larger than the slots that could take
        // it. Later items of the same category offer themselves to these before creating more.
        for (OrderItemAssignmentModel adultItem : this.adultItems) {
            if (adultItem == null) {
                continue;
            }
            // Counts down as slots accept the item and may go negative, in which case no
            // placeholders are added. For example, an item with 3 unassigned adults and one named
            // adult not holding it drops to 2 and, with no blanket adults or general members,
            // creates 2 placeholders.
            int numUnassigned = adultItem.getNumUnassignedAdults();
            /*
             First check if our existing adults can take any more assignables.
             */
            for (PartyMemberAssignmentModel memberAssignment : adultMap.values()) {
                if (memberAssignment == null) {
                    continue;
                }
                if (!memberAssignment.getAssignedOrderItems().contains(adultItem) && !memberAssignment.getAssignableOrderItems().contains(adultItem)) {
                    // if this item is not already assigned nor assignable, append it
                    memberAssignment.getAssignableOrderItems().add(adultItem);
                    numUnassigned--;
                }
            }
            // Placeholders made for earlier adult items are offered this one too, so one
            // placeholder can cover several blanket items. Continuing the example, a next item
            // with 2 unassigned adults goes to the named adult and both placeholders, ending at -1
            // with no new slots.
            if (numUnassigned > 0 && !blanketAdults.isEmpty()) {
                for (PartyMemberAssignmentModel memberAssignment : blanketAdults) {
                    if (memberAssignment == null) {
                        continue;
                    }
                    if (!memberAssignment.getAssignedOrderItems().contains(adultItem) && !memberAssignment.getAssignableOrderItems().contains(adultItem)) {
                        memberAssignment.getAssignableOrderItems().add(adultItem);
                        numUnassigned--;
                    }
                }
            }
            // Each general member, in first-seen order, gets the item as assignable and moves to
            // adultMap until the count reaches zero. The removals are collected and applied after
            // the loop, because removing keys while iterating keySet would throw
            // ConcurrentModificationException.
            if (numUnassigned > 0 && !generalMap.isEmpty()) {
                /*
                 We have general party members, if they want to assign to adults -- and we still
                 have unassigned adults, give it a shot
                 */
                List<PartyMemberModel> membersToPromote = new ArrayList<>(blanketGeneral.size());
                for (PartyMemberModel partyMember : generalMap.keySet()) {
                    PartyMemberAssignmentModel assignment = generalMap.get(partyMember);
                    if (assignment == null) {
                        continue;
                    }
                    // Promoted members keep the non-child flag they were created with in
                    // generalMap.
                    assignment.getAssignableOrderItems().add(adultItem);
                    adultMap.put(partyMember, assignment);
                    membersToPromote.add(partyMember);
                    numUnassigned--;
                    if (!(numUnassigned > 0)) {
                        break;
                    }
                }
                if (!membersToPromote.isEmpty()) {
                    for (PartyMemberModel partyMember : membersToPromote) {
                        generalMap.remove(partyMember);
                    }
                }
            }
            // New placeholders do not get this item here; the final pass adds every adult blanket
            // item to each non-child slot.
            if (numUnassigned > 0) {
                // we still need some blankets for these
                for (int i = 0; i < numUnassigned; i++) {
                    blanketAdults.add(PartyMemberAssignmentModel.from(null, false));
                }
            }
        }

        // Same steps as the adult pass using the child count and childMap, except that promoted
        // general members are also marked as children.
        for (OrderItemAssignmentModel childItem : this.childItems) {
            if (childItem == null) {
                continue;
            }
            int numUnassigned = childItem.getNumUnassignedChildren();
            /*
             First check if our existing children can take any more assignables.
             */
            for (PartyMemberAssignmentModel memberAssignment : childMap.values()) {
                if (memberAssignment == null) {
                    continue;
                }
                if (!memberAssignment.getAssignedOrderItems().contains(childItem) && !memberAssignment.getAssignableOrderItems().contains(childItem)) {
                    // if this item is not already assigned nor assignable, append it
                    memberAssignment.getAssignableOrderItems().add(childItem);
                    numUnassigned--;
                }
            }
            if (numUnassigned > 0 && !blanketChildren.isEmpty()) {
                for (PartyMemberAssignmentModel memberAssignment : blanketChildren) {
                    if (memberAssignment == null) {
                        continue;
                    }
                    if (!memberAssignment.getAssignedOrderItems().contains(childItem) && !memberAssignment.getAssignableOrderItems().contains(childItem)) {
                        memberAssignment.getAssignableOrderItems().add(childItem);
                        numUnassigned--;
                    }
                }
            }
            if (numUnassigned > 0 && !generalMap.isEmpty()) {
                /*
                 We have general party members, if they want to assign to children -- and we still
                 have unassigned children, give it a shot
                 */
                List<PartyMemberModel> membersToPromote = new ArrayList<>(blanketGeneral.size());
                for (PartyMemberModel partyMember : generalMap.keySet()) {
                    PartyMemberAssignmentModel assignment = generalMap.get(partyMember);
                    if (assignment == null) {
                        continue;
                    }
                    assignment.getAssignableOrderItems().add(childItem);
                    assignment.setChild(true);
                    childMap.put(partyMember, assignment);
                    membersToPromote.add(partyMember);
                    numUnassigned--;
                    if (!(numUnassigned > 0)) {
                        break;
                    }
                }
                if (!membersToPromote.isEmpty()) {
                    for (PartyMemberModel partyMember : membersToPromote) {
                        generalMap.remove(partyMember);
                    }
                }
            }
            if (numUnassigned > 0) {
                // we still need some blankets for these
                for (int i = 0; i < numUnassigned; i++) {

                    blanketChildren.add(PartyMemberAssignmentModel.from(null, true));
                }
            }
        }

        // General items are offered to every slot of any kind, named or placeholder, in the order
        // adults, adult placeholders, children, child placeholders, general members, general
        // placeholders. There is no early stop, and only a count still positive at the end creates
        // general placeholders.
        for (OrderItemAssignmentModel generalItem : this.generalItems) {
            if (generalItem == null) {
                continue;
            }
            int numUnassigned = generalItem.getNumUnassignedGeneral();
            /*
             First check if our existing adults and children can take any more assignables.
             */
            for (PartyMemberAssignmentModel memberAssignment : adultMap.values()) {
                if (memberAssignment == null) {
                    continue;
                }
                if (!memberAssignment.getAssignedOrderItems().contains(generalItem) && !memberAssignment.getAssignableOrderItems().contains(generalItem)) {
                    // if this item is not already assigned nor assignable, append it
                    memberAssignment.getAssignableOrderItems().add(generalItem);
                    numUnassigned--;
                }
            }
            for (PartyMemberAssignmentModel memberAssignment : blanketAdults) {
                if (memberAssignment == null) {
                    continue;
                }
                if (!memberAssignment.getAssignedOrderItems().contains(generalItem) && !memberAssignment.getAssignableOrderItems().contains(generalItem)) {
                    // if this item is not already assigned nor assignable, append it
                    memberAssignment.getAssignableOrderItems().add(generalItem);
                    numUnassigned--;
                }
            }
            for (PartyMemberAssignmentModel memberAssignment : childMap.values()) {
                if (memberAssignment == null) {
                    continue;
                }
                if (!memberAssignment.getAssignedOrderItems().contains(generalItem) && !memberAssignment.getAssignableOrderItems().contains(generalItem)) {
                    // if this item is not already assigned nor assignable, append it
                    memberAssignment.getAssignableOrderItems().add(generalItem);
                    numUnassigned--;
                }
            }
            for (PartyMemberAssignmentModel memberAssignment : blanketChildren) {
                if (memberAssignment == null) {
                    continue;
                }
                if (!memberAssignment.getAssignedOrderItems().contains(generalItem) && !memberAssignment.getAssignableOrderItems().contains(generalItem)) {
                    // if this item is not already assigned nor assignable, append it
                    memberAssignment.getAssignableOrderItems().add(generalItem);
                    numUnassigned--;
                }
            }
            for (PartyMemberAssignmentModel memberAssignment : generalMap.values()) {
                if (memberAssignment == null) {
                    continue;
                }
                if (!memberAssignment.getAssignedOrderItems().contains(generalItem) && !memberAssignment.getAssignableOrderItems().contains(generalItem)) {
                    // if this item is not already assigned nor assignable, append it
                    memberAssignment.getAssignableOrderItems().add(generalItem);
                    numUnassigned--;
                }
            }

            for (PartyMemberAssignmentModel memberAssignment : blanketGeneral) {
                if (memberAssignment == null) {
                    continue;
                }
                if (!memberAssignment.getAssignedOrderItems().contains(generalItem) && !memberAssignment.getAssignableOrderItems().contains(generalItem)) {
                    memberAssignment.getAssignableOrderItems().add(generalItem);
                    numUnassigned--;
                }
            }

            // Placeholders made here are non-child, so the final pass also gives them every adult
            // blanket item.
            if (numUnassigned > 0) {
                // we still need some blankets for these
                for (int i = 0; i < numUnassigned; i++) {
                    blanketGeneral.add(PartyMemberAssignmentModel.from(null, false));
                }
            }
        }

        // Slot order here decides numbering and which placeholder nextAvailable returns first. The
        // order is named adults (including promoted general members), remaining general members,
        // adult placeholders, general placeholders, named children, then child placeholders.
        this.assignments.addAll(adultMap.values());
        this.assignments.addAll(generalMap.values());
        this.assignments.addAll(blanketAdults);
        this.assignments.addAll(blanketGeneral);
        this.assignments.addAll(childMap.values());
        this.assignments.addAll(blanketChildren);

        // Children and non-children are numbered separately from 1 in list order. For example, two
        // named adults, one general placeholder and one named child get 1, 2, 3 and child 1,
        // leaving adultCount 3 and childCount 1.
        int childAssignmentIndex = 1;
        int adultAssignmentIndex = 1;
        for (PartyMemberAssignmentModel assignment : assignments) {
            if (assignment == null) {
                continue;
            }
            /*
             Setup the enumerator.
             */
            if (assignment.isChild()) {
                assignment.setEnumerator(childAssignmentIndex++);
                this.childCount++;
            } else {
                assignment.setEnumerator(adultAssignmentIndex++);
                this.adultCount++;
            }
            /*
             Finally, apply our item lists to each assignment. We know there will be assignables and
             we know they will be appended to the end of our available items.
             */
            if (!assignment.isChild()) {
                // Non-child slots, including general members and general placeholders, get every
                // adult blanket item they do not hold, while child slots get the child blanket
                // items instead. Every slot then also gets the general blanket items it does not
                // hold.
                for (OrderItemAssignmentModel orderItem : this.adultItems) {
                    if (!assignment.getAssignedOrderItems().contains(orderItem)) {
                        assignment.getAssignableOrderItems().add(orderItem);
                    }
                }
            } else {
                for (OrderItemAssignmentModel orderItem : this.childItems) {
                    if (!assignment.getAssignedOrderItems().contains(orderItem)) {
                        assignment.getAssignableOrderItems().add(orderItem);
                    }
                }
            }
            for (OrderItemAssignmentModel orderItem : this.generalItems) {
                if (!assignment.getAssignedOrderItems().contains(orderItem)) {
                    assignment.getAssignableOrderItems().add(orderItem);
                }
            }

        }
    }

    /**
     * Returns the first placeholder that holds nothing yet has something to take. If there is
     * none, it builds a new one that is not added to assignments, so repeated calls return
     * separate objects with the same number. Returns null when assignments is empty.
     */
    PartyMemberAssignmentModel nextAvailable() {
        if (this.assignments == null || this.assignments.isEmpty()) {
            return null;
        }
        PartyMemberAssignmentModel unassigned = null;
        for (PartyMemberAssignmentModel assignment : this.assignments) {
            if (assignment == null) {
                continue;
            }
            // A slot counts only if it has no party member, nothing assigned and at least one
            // assignable item, so named members are never returned.
            if (assignment.getPartyMember() == null && assignment.getAssignedOrderItems().isEmpty() && !assignment.getAssignableOrderItems().isEmpty()) {
                unassigned = assignment;
                break;
            }
        }
        // Adult blanket items make the new slot an adult; otherwise child items make it a child
        // and general items an adult. With no blanket items of any kind the result stays null.
        if (unassigned == null) {
            if (this.adultItems.isEmpty()) {
                if (!this.childItems.isEmpty()) {
                    unassigned = PartyMemberAssignmentModel.from(null, true);
                    unassigned.setEnumerator(this.childCount + 1);
                } else if (!this.generalItems.isEmpty()) {
                    unassigned = PartyMemberAssignmentModel.from(null, false);
                    unassigned.setEnumerator(this.adultCount + 1);
                }
            } else {
                unassigned = PartyMemberAssignmentModel.from(null, false);
                unassigned.setEnumerator(this.adultCount + 1);
            }
            // The new slot takes every blanket item of its own category plus every general one,
            // the same items the final pass of rebuild gives a placeholder.
            if (unassigned != null) {
                if (!unassigned.isChild()) {
                    if (!this.adultItems.isEmpty()) {
                        for (OrderItemAssignmentModel orderItem : this.adultItems) {
                            unassigned.getAssignableOrderItems().add(orderItem);
                        }
                    }
                } else {
                    if (!this.childItems.isEmpty()) {
                        for (OrderItemAssignmentModel orderItem : this.childItems) {
                            unassigned.getAssignableOrderItems().add(orderItem);
                        }
                    }
                }
                if (!generalItems.isEmpty()) {
                    for (OrderItemAssignmentModel orderItem : this.generalItems) {
                        unassigned.getAssignableOrderItems().add(orderItem);
                    }
                }
            }
        }
        return unassigned;
    }

    /**
     * Linear search for the first slot whose party member equals the argument; placeholder slots
     * have no member and so never match.
     */
    PartyMemberAssignmentModel findAssignment(PartyMemberModel partyMember) {
        if (partyMember == null) {
            return null;
        }
        for (PartyMemberAssignmentModel itr : this.assignments) {
            if (itr != null) {
                final PartyMemberModel member = itr.getPartyMember();
                if (partyMember.equals(member)) {
                    return itr;
                }
            }
        }
        return null;
    }

    /**
     * The live list, not a copy, so callers see and can change rebuild's result.
     */
    List<PartyMemberAssignmentModel> getAssignments() {
        return assignments;
    }

    /**
     * Collects only items that had blanket assignables, adult then child then general, without
     * duplicates; items held only by named members are not included.
     */
    Set<OrderItemAssignmentModel> getAllOrderItems() {
        Set<OrderItemAssignmentModel> orderItems = new LinkedHashSet<>();
        orderItems.addAll(adultItems);
        orderItems.addAll(childItems);
        orderItems.addAll(generalItems);
        return orderItems;
    }
}

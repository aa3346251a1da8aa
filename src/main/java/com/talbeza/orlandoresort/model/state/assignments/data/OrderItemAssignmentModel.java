/*
 * Groups the assignable order items of a ticket order, one model per ticket group and age type,
 * and adds up their adult, child and general counts. from(TicketGroupOrder) walks park,
 * annual-pass park, express-pass and add-on groups and calls a private from overload for each
 * group and age type. Each overload wraps the non-null AssignableOrderItemModel results in one
 * model and drops the model when it ends up empty. The public getters then read the party members,
 * unassigned counts, header lines, icon and date-of-birth flag from the items. The header lines,
 * icon and date-of-birth flag come only from the first item.
 */
package com.talbeza.orlandoresort.model.state.assignments.data;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.AddOnTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.OrderItemGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketGroupOrder;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderItemAssignmentModel extends androidx.databinding.BaseObservable {

    /**
     * Fields are package-private so the Parcelable wrapper in this package reads and writes them
     * directly; after unparceling the list can be null if null was written.
     */
    List<AssignableOrderItemModel> assignableOrderItems;
    /**
     * numAdults, numGeneral and numChildren are set only by from(TicketGroupOrder), as sums over
     * the items, and otherwise keep what was unparceled or 0.
     */
    int numAdults;
    int numGeneral;
    int numChildren;

    /**
     * Starts with an empty list so the from overloads can add to it at once.
     */
    OrderItemAssignmentModel() {
        this.assignableOrderItems = new ArrayList<>();
    }

    // ticketAgeType: 0 = adult, 1 = child, 2 = general
    private static List<OrderItemAssignmentModel> from(AddOnTicketGroups addonTicketGroups,
                                                       int ticketAgeType) {

        List<OrderItemAssignmentModel> orderItemAssignments = new ArrayList<>();

        if (addonTicketGroups != null) {
            Ticket ticketType = null;
            // Only 0, 1 and 2 pick a ticket; any other value leaves ticketType null and the method
            // returns an empty list.
            switch (ticketAgeType) {
                case 0:
                    ticketType = addonTicketGroups.getAdultAddOns();
                    break;
                case 1:
                    ticketType = addonTicketGroups.getChildAddOns();
                    break;
                case 2:
                    ticketType = addonTicketGroups.getAllAddOns();
                    break;
            }
            // A missing or empty order item list gives an empty result rather than a model with no
            // items.
            if (ticketType != null && ticketType.getOrderItems() != null && !ticketType.getOrderItems().isEmpty()) {
                OrderItemAssignmentModel orderItemAssignment = new OrderItemAssignmentModel();
                for (OrderItem orderItem : ticketType.getOrderItems()) {
                    if (orderItem != null) {
                        AssignableOrderItemModel assignableOrderItem = AssignableOrderItemModel.from(orderItem, addonTicketGroups, ticketAgeType);
                        if (assignableOrderItem != null) {
                            orderItemAssignment.assignableOrderItems.add(assignableOrderItem);
                        }
                    }
                }
                // A model is added only if at least one order item converted, so callers never
                // receive an empty group from here.
                if (!orderItemAssignment.assignableOrderItems.isEmpty()) {
                    orderItemAssignments.add(orderItemAssignment);
                }
            }
        }

        return orderItemAssignments;
    }

    /**
     * Express-pass groups have no age split, so all their order items go into a single model.
     */
    private static List<OrderItemAssignmentModel> from(ExpressPassTicketGroups expressPassTicketGroups) {

        List<OrderItemAssignmentModel> orderItemAssignments = new ArrayList<>();

        if (expressPassTicketGroups != null
                && expressPassTicketGroups.getOrderItems() != null
                && !expressPassTicketGroups.getOrderItems().isEmpty()) {

            OrderItemAssignmentModel orderItemAssignment = new OrderItemAssignmentModel();
            for (OrderItem orderItem : expressPassTicketGroups.getOrderItems()) {
                if (orderItem != null) {
                    AssignableOrderItemModel assignableOrderItem = AssignableOrderItemModel.from(orderItem, expressPassTicketGroups);
                    if (assignableOrderItem != null) {
                        orderItemAssignment.assignableOrderItems.add(assignableOrderItem);
                    }
                }
            }
            if (!orderItemAssignment.assignableOrderItems.isEmpty()) {
                orderItemAssignments.add(orderItemAssignment);
            }
        }

        return orderItemAssignments;
    }


    private static List<OrderItemAssignmentModel> from(ParkTicketGroups parkTicketGroups, int ticketAgeType) {

        List<OrderItemAssignmentModel> orderItemAssignments = new ArrayList<>();

        if (parkTicketGroups != null) {

            Ticket ticketType = null;
            // Only adult (0) and child (1) are handled here; any other age type gives an empty
            // list.
            switch (ticketAgeType) {
                case 0:
                    ticketType = parkTicketGroups.getAdultTickets();
                    break;
                case 1:
                    ticketType = parkTicketGroups.getChildTickets();
                    break;
            }

            if (ticketType != null && ticketType.getOrderItems() != null && !ticketType.getOrderItems().isEmpty()) {
                OrderItemAssignmentModel orderItemAssignment = new OrderItemAssignmentModel();
                for (OrderItem orderItem : ticketType.getOrderItems()) {
                    if (orderItem != null) {
                        AssignableOrderItemModel assignableOrderItem = AssignableOrderItemModel.from(orderItem, parkTicketGroups, ticketAgeType);
                        if (assignableOrderItem != null) {
                            orderItemAssignment.assignableOrderItems.add(assignableOrderItem);
                        }
                    }
                }
                if (!orderItemAssignment.assignableOrderItems.isEmpty()) {
                    orderItemAssignments.add(orderItemAssignment);
                }
            }
        }

        return orderItemAssignments;
    }


    /**
     * Returns null, never an empty list, when the order, its groups or every produced model is
     * missing. Models keep this order: per park group adult then child, the same for annual-pass
     * park groups, then express-pass groups, then per add-on group adult, child and all.
     */
    public static List<OrderItemAssignmentModel> from(TicketGroupOrder ticketGroupOrder) {

        if (ticketGroupOrder != null && ticketGroupOrder.getOrderItemGroups() != null) {

            OrderItemGroups orderItemGroups = ticketGroupOrder.getOrderItemGroups();
            List<OrderItemAssignmentModel> orderItemAssignments = new ArrayList<>();

            if (orderItemGroups.getParkTicketGroups() != null
                    && !orderItemGroups.getParkTicketGroups().isEmpty()) {

                for (ParkTicketGroups parkTicketGroups : orderItemGroups.getParkTicketGroups()) {
                    orderItemAssignments.addAll(OrderItemAssignmentModel.from(parkTicketGroups, 0));
                    orderItemAssignments.addAll(OrderItemAssignmentModel.from(parkTicketGroups, 1));
                }
            }

            if (orderItemGroups.getAnnualPassParkTicketGroups() != null
                    && !orderItemGroups.getAnnualPassParkTicketGroups().isEmpty()) {

                for (ParkTicketGroups parkTicketGroups : orderItemGroups.getAnnualPassParkTicketGroups()) {
                    orderItemAssignments.addAll(OrderItemAssignmentModel.from(parkTicketGroups, 0));
                    orderItemAssignments.addAll(OrderItemAssignmentModel.from(parkTicketGroups, 1));
                }
            }

            if (orderItemGroups.getExpressPassGroups() != null
                    && !orderItemGroups.getExpressPassGroups().isEmpty()) {

                for (ExpressPassTicketGroups expressPassTicketGroups : orderItemGroups.getExpressPassGroups()) {
                    orderItemAssignments.addAll(OrderItemAssignmentModel.from(expressPassTicketGroups));
                }
            }

            if (orderItemGroups.getAddOnTicketGroups() != null
                    && !orderItemGroups.getAddOnTicketGroups().isEmpty()) {

                for (AddOnTicketGroups addOnTicketGroups : orderItemGroups.getAddOnTicketGroups()) {
                    orderItemAssignments.addAll(OrderItemAssignmentModel.from(addOnTicketGroups, 0));
                    orderItemAssignments.addAll(OrderItemAssignmentModel.from(addOnTicketGroups, 1));
                    orderItemAssignments.addAll(OrderItemAssignmentModel.from(addOnTicketGroups, 2));
                }
            }

            // Nothing convertible in any group, so callers get null as for a missing order.
            if (orderItemAssignments.isEmpty()) {
                return null;
            }

            // Sums the per-item counts into the model. For example, items with 2 and 1 adults and
            // 0 and 1 children give numAdults 3 and numChildren 1.
            for (OrderItemAssignmentModel orderItemAssignment : orderItemAssignments) {
                if (orderItemAssignment != null) {
                    if (!orderItemAssignment.assignableOrderItems.isEmpty()) {
                        // The counts are reset before summing, so they reflect only the current
                        // items.
                        orderItemAssignment.numAdults = 0;
                        orderItemAssignment.numChildren = 0;
                        orderItemAssignment.numGeneral = 0;
                        for (AssignableOrderItemModel assignableOrderItem : orderItemAssignment.assignableOrderItems) {
                            if (assignableOrderItem != null) {
                                orderItemAssignment.numAdults += assignableOrderItem.getNumAdults();
                                orderItemAssignment.numChildren += assignableOrderItem.getNumChildren();
                                orderItemAssignment.numGeneral += assignableOrderItem.getNumGeneral();
                            }
                        }
                    }
                }
            }

            return orderItemAssignments;
        }

        return null;
    }

    /**
     * Flattens the party members of every item, keeping those whose getTicketAgeType equals the
     * given code, in item order and then member order.
     */
    private List<AssignablePartyMemberModel> getAssignablePartyMembers(int ticketAgeType) {

        List<AssignablePartyMemberModel> assignablePartyMembers = new ArrayList<>();
        for (AssignableOrderItemModel assignableOrderItem : assignableOrderItems) {
            for (AssignablePartyMemberModel assignablePartyMember : assignableOrderItem.getAssignablePartyMembers()) {
                if (assignablePartyMember.getTicketAgeType() == ticketAgeType) {
                    assignablePartyMembers.add(assignablePartyMember);
                }
            }
        }
        return assignablePartyMembers;
    }

    public List<AssignablePartyMemberModel> getAssignableAdults() {
        return this.getAssignablePartyMembers(0);
    }

    public List<AssignablePartyMemberModel> getAssignableChildren() {
        return this.getAssignablePartyMembers(1);
    }

    public List<AssignablePartyMemberModel> getAssignableGeneral() {
        return this.getAssignablePartyMembers(2);
    }

    /**
     * Returns the first item whose getAssignablePartyMember finds the member with the given
     * includeAssigned flag, or null when no item matches.
     */
    public AssignableOrderItemModel getAssignableOrderItemForPartyMember(boolean includeAssigned, PartyMemberModel partyMember) {
        for (AssignableOrderItemModel assignableOrderItem : assignableOrderItems) {
            if (assignableOrderItem != null
                    && assignableOrderItem.getAssignablePartyMember(includeAssigned, partyMember) != null) {

                return assignableOrderItem;
            }
        }
        return null;
    }

    /**
     * The LinkedHashSet keeps each member once, even if several items assign it, in the order
     * first seen.
     */
    LinkedHashSet<PartyMemberModel> getAssignedPartyMembers() {
        LinkedHashSet<PartyMemberModel> partyMembers = new LinkedHashSet<>();
        if (!assignableOrderItems.isEmpty()) {
            for (AssignableOrderItemModel assignableOrderItem : assignableOrderItems) {

                partyMembers.addAll(assignableOrderItem.getAssignedPartyMembers());
            }
        }
        return partyMembers;
    }

    /**
     * Header lines come from the first item only; an empty list gives null.
     */
    public String getHeaderLine1() {
        String headerLineFirstLine = null;
        if (!assignableOrderItems.isEmpty()) {
            if (assignableOrderItems.get(0) != null) {
                AssignableOrderItemModel assignableOrderItem = assignableOrderItems.get(0);
                if (assignableOrderItem != null) {
                    headerLineFirstLine = assignableOrderItem.getAssignNamesAlternativeHeaderLine1();
                }
            }
        }
        return headerLineFirstLine;
    }

    public String getHeaderLine2() {
        String assignNamesAlternativeHeaderLine2 = null;
        if (!assignableOrderItems.isEmpty()) {
            if (assignableOrderItems.get(0) != null) {
                AssignableOrderItemModel assignableOrderItem = assignableOrderItems.get(0);
                if (assignableOrderItem != null) {
                    assignNamesAlternativeHeaderLine2 = assignableOrderItem.getAssignNamesAlternativeHeaderLine2();
                }
            }
        }
        return assignNamesAlternativeHeaderLine2;
    }

    public String getHeaderLine3() {
        String assignNamesAlternativeHeaderLine3 = null;
        if (!assignableOrderItems.isEmpty()) {
            if (assignableOrderItems.get(0) != null) {
                AssignableOrderItemModel assignableOrderItem = assignableOrderItems.get(0);
                if (assignableOrderItem != null) {
                    assignNamesAlternativeHeaderLine3 = assignableOrderItem.getAssignNamesAlternativeHeaderLine3();
                }
            }
        }
        return assignNamesAlternativeHeaderLine3;
    }

    public int getIcon() {
        // Falls back to the generic tickets drawable when there is no first item.
        int assignNamesAlternativeIcon = R.drawable.ic_tickets;
        if (!assignableOrderItems.isEmpty()) {
            if (assignableOrderItems.get(0) != null) {
                AssignableOrderItemModel assignableOrderItem = assignableOrderItems.get(0);
                if (assignableOrderItem != null) {
                    assignNamesAlternativeIcon = assignableOrderItem.getOrderItemIconRes();
                }
            }
        }
        return assignNamesAlternativeIcon;
    }

    public String getMdvpTicketValidityText() {
        String mdvpTicketValidityText = null;
        if (!assignableOrderItems.isEmpty()) {
            if (assignableOrderItems.get(0) != null) {
                AssignableOrderItemModel assignableOrderItem = assignableOrderItems.get(0);
                if (assignableOrderItem != null) {
                    mdvpTicketValidityText = assignableOrderItem.getMdvpTicketValidityText();
                }
            }
        }
        return mdvpTicketValidityText;
    }

    public int getNumAdults() {
        return numAdults;
    }

    public int getNumChildren() {
        return numChildren;
    }

    public int getNumGeneral() {
        return numGeneral;
    }

    /**
     * Computed live from the items on each call, unlike numAdults and the other stored counts,
     * which are fixed when from(TicketGroupOrder) builds the model.
     */
    public int getNumUnassigned() {
        return getNumUnassignedAdults() + getNumUnassignedChildren() + getNumUnassignedGeneral();
    }

    /**
     * Null items are skipped; with no items the sum is 0.
     */
    public int getNumUnassignedAdults() {
        int numUnassignedAdults = 0;
        for (AssignableOrderItemModel assignableOrderItem : assignableOrderItems) {
            if (assignableOrderItem != null) {
                numUnassignedAdults += assignableOrderItem.getNumUnassignedAdults();
            }
        }
        return numUnassignedAdults;
    }

    public int getNumUnassignedChildren() {
        int numUnassignedChildren = 0;
        for (AssignableOrderItemModel assignableOrderItem : assignableOrderItems) {
            if (assignableOrderItem != null) {
                numUnassignedChildren += assignableOrderItem.getNumUnassignedChildren();
            }
        }
        return numUnassignedChildren;
    }

    public int getNumUnassignedGeneral() {
        int numUnassignedGeneral = 0;
        for (AssignableOrderItemModel assignableOrderItem : assignableOrderItems) {
            if (assignableOrderItem != null) {
                numUnassignedGeneral += assignableOrderItem.getNumUnassignedGeneral();
            }
        }
        return numUnassignedGeneral;
    }

    /**
     * Only the first item decides; with no items this is false.
     */
    public boolean isDobRequired() {
        boolean isDobRequired = false;
        if (!assignableOrderItems.isEmpty()) {
            if (assignableOrderItems.get(0) != null) {
                AssignableOrderItemModel assignableOrderItem = assignableOrderItems.get(0);
                if (assignableOrderItem != null) {
                    isDobRequired= assignableOrderItem.isDobRequired();
                }
            }
        }
        return isDobRequired;
    }

}

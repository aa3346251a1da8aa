/*
 * View-model for one row in the unassigned-purchases list. It wraps an OrderItemAssignmentModel
 * and exposes that model's icon, header lines and validity text for binding, with fallbacks for
 * when the model is null.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class AssignmentsUnassignedOrderItemViewModel extends BaseBindingItem {

    /**
     * May be null; each getter below checks it before use.
     */
    OrderItemAssignmentModel orderItemAssignment;

    AssignmentsUnassignedOrderItemViewModel() {
        // no parameter constructor for parceler
    }

    public AssignmentsUnassignedOrderItemViewModel(OrderItemAssignmentModel orderItemAssignmentModel) {
        orderItemAssignment = orderItemAssignmentModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_assignments_unassigned_order_item;
    }

    /**
     * Falls back to the tickets drawable when there is no model.
     */
    public int getIcon() {
        int icon = R.drawable.ic_tickets;
        if (orderItemAssignment != null) {
            icon = orderItemAssignment.getIcon();
        }
        return icon;
    }

    /**
     * Appends the unassigned count in parentheses, so a line of "Park Ticket" with 2 unassigned
     * gives "Park Ticket (2)"; with no model it returns an empty string rather than null.
     */
    public String getHeaderLine1() {
        StringBuilder stringBuilder = new StringBuilder();
        if (orderItemAssignment != null) {
            stringBuilder.append(orderItemAssignment.getHeaderLine1());
            stringBuilder.append(" (");
            stringBuilder.append(orderItemAssignment.getNumUnassigned());
            stringBuilder.append(")");
        }
        return stringBuilder.toString();
    }

    /**
     * Unlike getHeaderLine1, this and the following getters return null when there is no model.
     */
    public String getHeaderLine2() {
        String headerLine2 = null;
        if (orderItemAssignment != null) {
            headerLine2 = orderItemAssignment.getHeaderLine2();
        }
        return headerLine2;
    }

    public String getHeaderLine3() {
        String headerLine3 = null;
        if (orderItemAssignment != null) {
            headerLine3 = orderItemAssignment.getHeaderLine3();
        }
        return headerLine3;
    }

    public String getMdvpTicketValidityText() {
        String mdvpTicketValidityText = null;
        if (orderItemAssignment != null) {
            mdvpTicketValidityText = orderItemAssignment.getMdvpTicketValidityText();
        }
        return mdvpTicketValidityText;
    }

    public OrderItemAssignmentModel getOrderItemAssignment() {
        return orderItemAssignment;
    }
}

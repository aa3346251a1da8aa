/*
 * View-model for the collapsible unassigned-purchases section of the assignments list. The
 * constructor walks a set of OrderItemAssignmentModel entries, builds one child row view-model per
 * entry for its ItemAdapter, and sums their unassigned counts. The count and the expanded flag
 * notify data binding when set. Labels come from the shared config in CartInventoryErrors.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class AssignmentsListUnassignedViewModel extends BaseBindingItem {

    /**
     * Built with the instance and filled only by updateItems; it is not parcelled, so an instance
     * created through the no-argument constructor has an adapter with no items.
     */
    private final ItemAdapter adapter = new ItemAdapter(null);
    /**
     * Total of getNumUnassigned over the entries, not the number of rows.
     */
    int numUnassignedOrderItems;
    boolean expanded;

    AssignmentsListUnassignedViewModel() {
        // no parameter constructor for parceler
    }

    /**
     * this() runs the field initialisers first, so the adapter exists before updateItems fills it.
     */
    public AssignmentsListUnassignedViewModel(Set<OrderItemAssignmentModel> orderItemAssignments) {
        this();
        updateItems(orderItemAssignments);
    }

    /**
     * Null and empty sets both give a count of 0 and no rows; null entries are skipped. For
     * example, entries needing 2 and 1 plus a null give a count of 3 and two rows, in the set's
     * iteration order.
     */
    private void updateItems(Set<OrderItemAssignmentModel> orderItemAssignments) {
        List<Object> adapterItems = new ArrayList<>();
        int count = 0;

        if (orderItemAssignments != null && !orderItemAssignments.isEmpty()) {
            for (OrderItemAssignmentModel model : orderItemAssignments) {
                if (model != null) {
                    count += model.getNumUnassigned();
                    AssignmentsUnassignedOrderItemViewModel item = new AssignmentsUnassignedOrderItemViewModel(model);
                    adapterItems.add(item);
                }
            }
        }

        // Goes through the setter so data binding is notified of the new count.
        setNumUnassignedOrderItems(count);
        adapter.addItems(adapterItems.toArray());
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // data binding property id of "expanded"
        notifyPropertyChanged(384);
    }

    public int getNumUnassignedOrderItems() {
        return numUnassignedOrderItems;
    }

    public void setNumUnassignedOrderItems(int numUnassignedOrderItems) {
        this.numUnassignedOrderItems = numUnassignedOrderItems;
        // data binding property id of "numUnassignedOrderItems"
        notifyPropertyChanged(750);
    }

    /**
     * Renders the count as plain digits, for example 3 becomes "3".
     */
    public String getNumUnassignedText() {
        return Integer.toString(numUnassignedOrderItems);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_assignments_list_unassigned;
    }

    public String getPurchasesLeftToAssignLabel() {
        return CartInventoryErrors.getTridionConfig().getPurchasesLeftToAssignLabel();
    }

    public String getUnassignedPurchasesLabel() {
        return CartInventoryErrors.getTridionConfig().getUnassignedPurchasesLabel();
    }

}

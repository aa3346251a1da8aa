/*
 * View-model for the footer row of the assignments list. It picks the footer layout, reads the
 * continue label from the shared config in CartInventoryErrors on each call, and exposes whether
 * continue is enabled, which is the only state it holds.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class AssignmentsListFooterViewModel extends BaseBindingItem {

    /**
     * Package-private so the Parcelable wrapper in this package can read and write it directly.
     */
    boolean continueEnabled;

    AssignmentsListFooterViewModel() {
        // no parameter constructor for parceler
    }

    public AssignmentsListFooterViewModel(boolean continueEnabled) {
        this.continueEnabled = continueEnabled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_assignments_list_footer;
    }

    public String getContinueLabel() {
        return CartInventoryErrors.getTridionConfig().getContinueLabel();
    }

    public boolean isContinueEnabled() {
        return continueEnabled;
    }
}

/*
 * Binding item for the assignment list footer: it holds whether the done button is enabled and
 * fetches the button label from the shared config on every call, and setDoneEnabled notifies bound
 * views so the button state refreshes.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class AssignPartyMemberFooterViewModel extends BaseBindingItem {

    boolean doneEnabled;

    /**
     * Used by the parcel reader; doneEnabled stays false until the stored value is read.
     */
    AssignPartyMemberFooterViewModel() { }

    public AssignPartyMemberFooterViewModel(boolean doneEnabled) {
        setDoneEnabled(doneEnabled);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_assign_party_member_footer;
    }

    public String getDoneLabel() {
        return CartInventoryErrors.getTridionConfig().getDoneLabel();
    }

    public boolean isDoneEnabled() {
        return doneEnabled;
    }

    public void setDoneEnabled(boolean doneEnabled) {
        this.doneEnabled = doneEnabled;
        notifyPropertyChanged(336);
    }
}

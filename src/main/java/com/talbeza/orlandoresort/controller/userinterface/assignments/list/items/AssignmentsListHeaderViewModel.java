/*
 * View-model for the header row of the assignments list. It holds no state, so each getter reads
 * the title and intro text afresh from the shared config in CartInventoryErrors, and getLayoutId
 * picks the header layout.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list.items;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class AssignmentsListHeaderViewModel extends BaseBindingItem {

    /**
     * Public no-argument constructor, used both by callers and by the Parcelable wrapper's read.
     */
    public AssignmentsListHeaderViewModel() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_assignments_list_header;
    }

    public String getPageHeaderAETitle() {
        return CartInventoryErrors.getTridionConfig().getPageHeaderAETitle();
    }

    public String getPageHeaderAEIntroText() {
        return CartInventoryErrors.getTridionConfig().getPageHeaderAEIntroText();
    }
}

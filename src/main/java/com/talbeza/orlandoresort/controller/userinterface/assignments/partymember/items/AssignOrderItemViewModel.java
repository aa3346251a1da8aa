/*
 * Binding item for one order item in the party member assignment list, holding the order item, the
 * guest's date-of-birth text and whether the item is selected. Header lines, icon, validity text
 * and the DOB requirement are read through from the AssignableOrderItemModel, with fallbacks when
 * it is null. Setting the order item seeds dobText from its date of birth, and the setters notify
 * bound views. isValid checks the entered DOB, and getDobFormattedForRequest converts it into the
 * request value.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.model.state.assignments.data.AssignableOrderItemModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class AssignOrderItemViewModel extends BaseBindingItem {

    /**
     * Output pattern for the request value; its year part is written into the pattern text itself
     * instead of being taken from the entered date.
     */
    private static final String DATE_FORMAT_DOB_ATTRIBUTE = "MM-dd-1904";
    /**
     * Display pattern with month and day only; dobText is parsed back with it, so stored text must
     * follow this shape.
     */
    private static final String DATE_FORMAT_DOB_DISPLAY = "MM/dd";

    // Non-observable, set via method calls for a fixed size list
    AssignableOrderItemModel assignableOrderItem;
    String dobText;
    boolean selected;

    // Constant
    private final TridionConfig tridion = CartInventoryErrors.getTridionConfig();

    /**
     * Used by the parcel reader, which fills the fields directly without calling the setters.
     */
    AssignOrderItemViewModel() { }

    public AssignOrderItemViewModel(AssignableOrderItemModel assignableOrderItem) {
        this();

        setAssignableOrderItem(assignableOrderItem);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_assign_order_item;
    }

    public String getDOBFormat() {
        return tridion.getDOBFormat();
    }

    public String getDOBLabel() {
        return tridion.getDOBLabel();
    }

    public int getIcon() {
        AssignableOrderItemModel orderItem = this.assignableOrderItem;
        // Falls back to the generic tickets icon when no order item is set.
        return orderItem != null ? orderItem.getOrderItemIconRes() : R.drawable.ic_tickets;
    }

    public String getHeaderLine1() {
        AssignableOrderItemModel orderItem = this.assignableOrderItem;
        return orderItem != null ? orderItem.getAssignNamesAlternativeHeaderLine1() : null;
    }

    public String getHeaderLine2() {
        AssignableOrderItemModel orderItem = this.assignableOrderItem;
        return orderItem != null ? orderItem.getAssignNamesAlternativeHeaderLine2() : null;
    }

    public String getHeaderLine3() {
        AssignableOrderItemModel orderItem = this.assignableOrderItem;
        return orderItem != null ? orderItem.getAssignNamesAlternativeHeaderLine3() : null;
    }

    public String getDobText() {
        return dobText;
    }

    public String getTicketValidityText() {
        AssignableOrderItemModel orderItem = this.assignableOrderItem;
        return orderItem != null ? orderItem.getMdvpTicketValidityText() : null;
    }

    public boolean isDobRequired() {
        AssignableOrderItemModel orderItem = this.assignableOrderItem;
        return orderItem != null && orderItem.isDobRequired();
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isValid() {
        AssignableOrderItemModel orderItem = this.assignableOrderItem;
        // Valid needs an order item, and it needs a non-empty dobText only when the item is both
        // selected and DOB-required. For example, selected, DOB required and an empty dobText
        // gives false, while the same item unselected gives true.
        return orderItem != null && (!selected || !orderItem.isDobRequired() || !TextUtils.isEmpty(dobText));
    }

    public AssignableOrderItemModel getAssignableOrderItem() {
        return assignableOrderItem;
    }

    public String getDobFormattedForRequest() {
        // Round-trips the display text through both patterns. A null dobText yields null, while an
        // empty or malformed string is passed to DateUtils.parseDate as it is.
        return getDobText() != null ? DateUtils.formatDate(DATE_FORMAT_DOB_ATTRIBUTE, DateUtils.parseDate(DATE_FORMAT_DOB_DISPLAY, getDobText())) : null;
    }

    // Setters
    public void setAssignableOrderItem(AssignableOrderItemModel assignableOrderItem) {
        this.assignableOrderItem = assignableOrderItem;
        // A null order item is stored but leaves dobText untouched, so an earlier DOB stays in
        // place.
        if (assignableOrderItem != null) {
            // Setup the dob to display on the UI, if it exists.
            String dob = DateUtils.formatDate(DATE_FORMAT_DOB_DISPLAY, assignableOrderItem.getDob());
            setDobText(dob);
        }
    }

    public void setDobText(String dobText) {
        this.dobText = dobText;
        // Notifies bound views through a binding property id so the DOB field refreshes;
        // setSelected does the same with its own id.
        notifyPropertyChanged(331);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(1039);
    }
}

/*
 * Models the Florida resident yes/no filter option as a bound list item whose selection has three
 * states: unset, true or false. applyControl reads the service's control fields to learn the
 * service ids for "Yes" and "No" and, while the selection is unset, its default. setChecked
 * records later changes and notifies the listener, and getSelectedServiceId turns the current
 * state into the id used for searching. Label and blockout text are read from the
 * CartInventoryErrors.getTridionConfig() object on each call.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.poo;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterListener;
import com.solranex.core.binding.BaseBindingItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceUIControl;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.UIControlField;

import java.util.List;

public class FloridaResidentItem extends BaseBindingItem {

    private FloridaResidentListener listener;
    /**
     * Null until a default is applied or setChecked first runs; isChecked and getSelectedServiceId
     * both treat null as false.
     */
    private Boolean checked;
    private String yesServiceId;
    private String noServiceId;

    FloridaResidentItem() {

    }

    public FloridaResidentItem(TicketFilterListener listener) {
        this();
        this.listener = listener;
        checked = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_florida_resident;
    }

    public boolean isChecked() {
        return checked == null ? false : checked;
    }

    public String getBlockoutDates() {
        return CartInventoryErrors.getTridionConfig().getFloridaResidentBlockoutDates();
    }

    public String getLabel() {
        return CartInventoryErrors.getTridionConfig().getFloridaResidentLabel();
    }

    /**
     * Retrieve the service identifier of the selected field value,
     * to be used when searching/filtering
     */
    public String getSelectedServiceId() {
        return (checked != null && checked) ? yesServiceId : noServiceId;
    }

    /**
     * Set the current control fields from the service.
     *
     * @param control The control from the service
     */
    public void applyControl(CommerceUIControl control) {
        if (control == null || control.getFields() == null) {
            return;
        }

        List<UIControlField> fields = control.getFields();
        if (fields == null || fields.isEmpty()) {
            return;
        }

        for (UIControlField field : fields) {
            // Only the first default field counts, and only while the selection is unset, so a
            // later applyControl never overrides a value already chosen; a null boolean display
            // value becomes false.
            if (checked == null && field.isDefault()) {
                checked = field.getDisplayValueAsBoolean() == null ? false : field.getDisplayValueAsBoolean();
            }

            // Fields whose display value is neither "Yes" nor "No" are ignored, and a later field
            // with the same value overwrites the earlier id.
            if ("Yes".equals(field.getDisplayValue())) {
                yesServiceId = field.getServiceIdentifier();
            } else if ("No".equals(field.getDisplayValue())) {
                noServiceId = field.getServiceIdentifier();
            }
        }
    }

    public void setChecked(boolean checked) {
        // The first value set from the unset state is stored without a callback. After that only a
        // real change notifies: from false, setChecked(true) fires once and a repeated
        // setChecked(true) fires nothing.
        if (this.checked == null) {
            this.checked = checked;
        } else if (this.checked != checked) {
            this.checked = checked;
            listener.onOptionChanged(this);
        }
    }
}

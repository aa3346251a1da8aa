/*
 * Backs the day-count filter by turning a CommerceUIControl's fields into DayFilterOption rows and
 * moving the selection as the user clicks. The public constructor creates an ItemAdapter whose
 * listener is the inner click callback, and it pushes the current rows into that adapter.
 * updateFromControl rebuilds the rows and works out the initial selection. On each click, the
 * previous row is unflagged, the clicked row is flagged, and the DaysFilterViewModel is told.
 * setSelectedServiceIdentifier must be called before updateFromControl for a preselection to
 * apply.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.days;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceUIControl;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.UIControlField;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class DayOption extends BaseBindingItem {

    private ItemAdapter adapter;
    private List<DayFilterOption> options;
    private DayFilterOption selectedOption;
    private String selectedServiceIdentifier;
    private DaysFilterViewModel listener;

    /**
     * Recording the clicked identifier means a later updateFromControl marks the same field as
     * selected again.
     */
    private final DayFilterListener itemListener = new DayFilterListener() {

        @Override
        public void onDayOptionClicked(DayFilterOption item) {
            if (selectedOption != null) {
                selectedOption.setSelected(false);
            }
            item.setSelected(true);
            selectedOption = item;
            selectedServiceIdentifier = item.getServiceIdentifier();
            listener.onDaySelected(DayOption.this);
        }
    };

    /**
     * Only creates the empty option list; the adapter and listener are wired by the public
     * constructor.
     */
    DayOption() {
        options = new ArrayList<>();
    }

    public DayOption(DaysFilterViewModel daysFilterViewModel) {
        this();
        selectedServiceIdentifier = null;
        listener = daysFilterViewModel;
        setActionCallback();
    }

    private void setActionCallback() {
        setDataBoundAdapter(new ItemAdapter(itemListener));
        update();
    }

    private void setDataBoundAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(284);
    }

    /**
     * Does nothing until an adapter exists; otherwise it replaces all adapter rows with the
     * current options.
     */
    private void update() {
        if (adapter != null) {
            adapter.clearItems();
            adapter.addItems(options.toArray());
        }
    }

    private void updateOptions(List<DayFilterOption> options) {
        this.options.clear();
        if (options != null && !options.isEmpty()) {
            this.options.addAll(options);
        }
        update();
    }

    public ItemAdapter getDataBoundAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_days;
    }

    public String getDaysLabel() {
        return CartInventoryErrors.getTridionConfig().getNoOfDaysLabel();
    }

    public String getSelectedDisplayValue() {

        if (selectedOption == null) {
            return null;
        }

        return selectedOption.getDisplayValue();
    }

    public String getSelectedServiceIdentifier() {
        return selectedOption.getServiceIdentifier();
    }

    /**
     * With a stored identifier, an option is selected when its identifier matches, ignoring case.
     * With none stored, the field's default flag decides. For example, stored "b" with fields a
     * and B selects B, while nothing stored with a default on a selects a. If several end up
     * selected, selectedOption keeps the last one. If none is selected, selectedOption keeps its
     * earlier value.
     */
    public void updateFromControl(CommerceUIControl control) {

        List<DayFilterOption> options = new ArrayList<>();

        List<UIControlField> entries = control.getFields();
        if (entries != null) {
            for (UIControlField e : entries) {
                final DayFilterOption option = new DayFilterOption(e);

                if (!TextUtils.isEmpty(selectedServiceIdentifier)) {
                    option.setSelected(selectedServiceIdentifier.equalsIgnoreCase(e.getServiceIdentifier()));
                }

                // A stored identifier that matches no field leaves every option unselected,
                // because defaults are consulted only when nothing is stored.
                if (!option.isSelected() && TextUtils.isEmpty(selectedServiceIdentifier)) {
                    option.setSelected(e.isDefault());
                }

                if (option.isSelected()) {
                    selectedOption = option;
                }

                options.add(option);
            }
        }
        updateOptions(options);
    }

    public void setSelectedServiceIdentifier(String selectedServiceIdentifier) {
        this.selectedServiceIdentifier = selectedServiceIdentifier;
    }
}

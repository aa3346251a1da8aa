/*
 * Backs the park-count filter by turning a CommerceUIControl's fields into ParkOption rows shown
 * through an ItemAdapter, and tracking the selected row. updateFromControl rebuilds the rows and
 * chooses the initial selection from a preselected identifier or the fields' defaults. A click
 * moves the selection, recomputes the park description from the selected row's display value, and
 * then tells the ParksFilterListener. setPreselectedServiceIdentifier must be called before
 * updateFromControl to take effect. The description is published through setParkDescription, which
 * raises a property-change notification.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks;

import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceUIControl;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.UIControlField;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParksFilterViewModel extends BaseBindingItem {

    private ItemAdapter adapter;
    private List<ParkOption> options;
    private ParkOption selectedOption;
    private ParksFilterListener listener;
    private String preselectedServiceIdentifier;
    private String parkDescription;

    /**
     * The description is recomputed before the listener is called, so the listener already sees
     * the description for the new selection.
     */
    private final ParkOptionListener optionListener = new ParkOptionListener() {

        @Override
        public void onParkOptionClicked(ParkOption item) {
            if (selectedOption != null) {
                selectedOption.setSelected(false);
            }
            item.setSelected(true);
            selectedOption = item;
            updateParkDescription();
            listener.onParkSelectionChanged(ParksFilterViewModel.this);
        }
    };

    /**
     * Only creates the empty option list; the public constructor adds the listener and adapter.
     */
    ParksFilterViewModel() {
        options = new ArrayList<>();
    }

    public ParksFilterViewModel(ParksFilterListener listener) {
        this();
        this.listener = listener;
        setActionCallback();
    }

    private void setActionCallback() {
        setDataBoundAdapter(new ItemAdapter(optionListener));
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

    private void updateOptions(List<ParkOption> options) {
        this.options.clear();
        if (options != null && !options.isEmpty()) {
            this.options.addAll(options);
        }
        update();
    }

    /**
     * Parses the selected row's display value through CurrencyUtils.parseInteger and maps 1, 2 and
     * 3 to their own configured description. For example, a result of 2 sets the second
     * description, while a result of 4, a null result, or no selection clears it to null.
     */
    private void updateParkDescription() {

        Integer parkSelected = null;

        if (selectedOption != null) {
            parkSelected = CurrencyUtils.parseInteger(selectedOption.getDisplayValue());
        }

        if (parkSelected != null) {

            switch (parkSelected) {

                case 1:
                    setParkDescription(CartInventoryErrors.getTridionConfig().getUEP1ParkDescription());
                    break;

                case 2:
                    setParkDescription(CartInventoryErrors.getTridionConfig().getUEP2ParkDescription());
                    break;

                case 3:
                    setParkDescription(CartInventoryErrors.getTridionConfig().getUEP3ParkDescription());
                    break;

                default:
                    setParkDescription(null);
            }

        } else {

            setParkDescription(null);
        }
    }

    public ItemAdapter getDataBoundAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_parks;
    }

    public String getParksLabel() {
        return CartInventoryErrors.getTridionConfig().getNoOfParksLabel();
    }

    public String getSelectedServiceIdentifier() {
        return selectedOption.getServiceIdentifier();
    }

    public String getSelectedParkDescription() {
        return parkDescription;
    }

    /**
     * Each option is selected when its identifier matches the preselected one, ignoring case. When
     * nothing is preselected, the field's default flag decides instead. When several rows are
     * selected, the last one becomes selectedOption and sets the description.
     */
    public void updateFromControl(CommerceUIControl control) {

        List<ParkOption> newOptions = new ArrayList<>();

        // Resetting first means that when no field ends up selected, the selection and description
        // are both empty rather than left over from the previous control.
        selectedOption = null;
        updateParkDescription();

        List<UIControlField> fields = control.getFields();
        if (fields != null) {
            for (UIControlField f : fields) {
                final ParkOption option = new ParkOption(f);

                if (!TextUtils.isEmpty(preselectedServiceIdentifier)) {
                    option.setSelected(preselectedServiceIdentifier.equalsIgnoreCase(f.getServiceIdentifier()));
                }

                // A preselected identifier that matches no field leaves every option unselected,
                // because defaults are only consulted when nothing is preselected.
                if (!option.isSelected() && TextUtils.isEmpty(preselectedServiceIdentifier)) {
                    option.setSelected(f.isDefault());
                }

                if (option.isSelected()) {
                    selectedOption = option;
                    updateParkDescription();
                }

                newOptions.add(option);
            }
        }

        updateOptions(newOptions);
    }

    public void setPreselectedServiceIdentifier(String preselectedServiceIdentifier) {
        this.preselectedServiceIdentifier = preselectedServiceIdentifier;
    }

    public void setParkDescription(String parkDescription) {
        this.parkDescription = parkDescription;
        notifyPropertyChanged(1180);
    }
}

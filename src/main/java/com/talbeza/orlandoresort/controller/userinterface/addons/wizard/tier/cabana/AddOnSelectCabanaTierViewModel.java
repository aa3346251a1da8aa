/*
 * Backs the cabana tier screen. It holds the headings, the tier item view models shown through an
 * ItemAdapter, the single selected item, and a nested location view model. A tier tap unmarks the
 * previous item, marks the new one, stores it and then notifies actionCallback; location taps are
 * forwarded only once a tier is selected. updateTiers rebuilds the items from CabanaTier data and
 * pushes them into the adapter. The enabled flags of the three locations are read and written
 * through the location view model.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationActionCallback;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AddOnSelectCabanaTierViewModel extends BaseObservable {
    /**
     * The old item is unmarked before the new one is marked, so at most one item shows as
     * selected; tapping the current item again leaves it selected. The owner is notified last, so
     * it sees the new selection.
     */
    private CabanaTierItemCallback callback = new CabanaTierItemCallback() {
        @Override
        public void onTierItemSelected(AddOnSelectCabanaTierItemViewModel selectItem) {
            if (AddOnSelectCabanaTierViewModel.this.selectItem != null) {
                AddOnSelectCabanaTierViewModel.this.selectItem.setSelected(false);
            }
            selectItem.setSelected(true);
            AddOnSelectCabanaTierViewModel.this.selectItem = selectItem;
            actionCallback.onTierSelected(selectItem);
        }
    };
    private AddOnSelectLocationActionCallback locationCallback = new AddOnSelectLocationActionCallback() {
        @Override
        public void onLocationItemSelected(AddOnSelectLocationItemViewModel viewModel) {
            // only activate location selections once a tier is selected
            if(AddOnSelectCabanaTierViewModel.this.selectItem != null) {
                actionCallback.onLocationItemSelected(viewModel);
            }
        }
    };

    /**
     * Set only through the public constructor and not written to a Parcel.
     */
    private ItemAdapter dataBoundAdapter;

    CabanaTierCallback actionCallback;
    List<AddOnSelectCabanaTierItemViewModel> items = new ArrayList<>();
    String summary;
    String selectTierLabel;
    String title;
    String selectLocationLabel;
    AddOnSelectCabanaTierItemViewModel selectItem;
    /**
     * locationCallback is declared above this field, and field initializers run in textual order,
     * so the callback already exists when this item is built.
     */
    AddOnSelectLocationItemViewModel locationViewModel = new AddOnSelectLocationItemViewModel(locationCallback);

    /**
     * Used when reading from a Parcel; it leaves the adapter and actionCallback unset.
     */
    protected AddOnSelectCabanaTierViewModel() {

    }

    public AddOnSelectCabanaTierViewModel(CabanaTierCallback actionCallback) {
        this();

        selectItem = null;
        this.actionCallback = actionCallback;
        setActionCallback();
    }

    private void setActionCallback() {
        // The adapter routes taps to callback and is filled from items, which is still empty at
        // this point.
        setDataBoundAdapter(new ItemAdapter(callback));
        update();
    }

    private void setDataBoundAdapter(ItemAdapter adapter) {
        this.dataBoundAdapter = adapter;
        notifyPropertyChanged(284);
    }

    /**
     * Replaces the adapter contents with the current items; it does nothing without an adapter.
     */
    private void update() {
        if (dataBoundAdapter != null) {
            dataBoundAdapter.clearItems();
            dataBoundAdapter.addItems(items.toArray());
        }
    }

    /**
     * Empties the list and the adapter but keeps selectItem and the labels.
     */
    public void clear() {
        items.clear();
        if (dataBoundAdapter != null) {
            dataBoundAdapter.clearItems();
        }
    }

    /**
     * Expects a tier to be selected. Returns true when the selected tier's locations contain
     * locationName ignoring case, so "Wave" matches "wave". It returns false when state is null,
     * when state has no locations, or when the tier name is empty.
     */
    public boolean doesSelectedTierContainLocation(String locationName, AddOnsState state) {
        if (state != null && state.getAvailableLocations() != null && !TextUtils.isEmpty(selectItem.getTierName())) {
            List<String> locations = state.getAvailableLocations(selectItem.getTierName());
            for (String location : locations) {
                if (location.equalsIgnoreCase(locationName)) {
                    return true;
                }
            }
        }

        return false;
    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    public AddOnSelectLocationItemViewModel getLocationViewModel() {
        return locationViewModel;
    }

    public String getSelectLocation() {
        return locationViewModel.getSelectedLocation();
    }

    public String getSelectLocationLabel() {
        return selectLocationLabel;
    }

    public String getSelectTierLabel() {
        return selectTierLabel;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRainForestEnabled() {
        return locationViewModel.isRainForestEnabled();
    }

    public boolean isRiverEnabled() {
        return locationViewModel.isRiverEnabled();
    }

    public boolean isWaveEnabled() {
        return locationViewModel.isWaveEnabled();
    }

    public void setRainForestEnabled(boolean rainForestEnabled) {
        locationViewModel.setRainForestEnabled(rainForestEnabled);
    }

    public void setRiverEnabled(boolean riverEnabled) {
        locationViewModel.setRiverEnabled(riverEnabled);
    }

    public void setSelectLocationLabel(String selectLocationLabel) {
        this.selectLocationLabel = selectLocationLabel;
        notifyPropertyChanged(1034);
    }

    public void setSelectTierLabel(String selectTierLabel) {
        this.selectTierLabel = selectTierLabel;
        notifyPropertyChanged(1037);
    }

    public void setSummary(String summary) {
        this.summary = summary;
        notifyPropertyChanged(1205);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(1274);
    }

    public void setWaveEnabled(boolean waveEnabled) {
        locationViewModel.setWaveEnabled(waveEnabled);
    }

    /**
     * Replaces all items with fresh, unselected ones, one per tier, and refreshes the adapter.
     * selectItem is not reset, so it can still refer to an item from the previous list.
     */
    public void updateTiers(List<CabanaTier> tiers) {
        items.clear();
        for(CabanaTier tier : tiers) {
            AddOnSelectCabanaTierItemViewModel viewModel = new AddOnSelectCabanaTierItemViewModel(tier);
            items.add(viewModel);
        }

        update();
    }
}

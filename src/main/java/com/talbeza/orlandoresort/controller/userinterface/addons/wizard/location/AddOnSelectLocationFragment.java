/*
 * Fragment for the add-on wizard step where the user picks a location on a map. onCreate either
 * restores the view model from the saved bundle and reattaches the callback, or builds a new one
 * from the presenter's add-ons state: the screen labels come from the product label spec, and the
 * river, wave and rain forest enable flags come from the available locations. onCreateView binds
 * that view model to the layout. onSaveInstanceState parcels it under the same key that onCreate
 * reads. When a location is picked, the callback writes it into the shared add-ons state, marks
 * the wizard modified and sets Next from the step's validation result.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.databinding.SelectLocationBinding;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;

import java.util.List;

import org.parceler.Parcels;
import timber.log.Timber;

public class AddOnSelectLocationFragment extends AddOnsBaseFragment {

    AddOnSelectLocationViewModel locationViewModel;

    AddOnSelectLocationActionCallback locationCallback = new AddOnSelectLocationActionCallback() {

        @Override
        public void onLocationItemSelected(AddOnSelectLocationItemViewModel viewModel) {
            Timber.d("onLocationSelected() called with: viewModel = [" + viewModel + "]");
            // Without a presenter the pick is kept only in the item view model, and neither the
            // add-ons state nor the Next button changes.
            if (presenter != null) {
                presenter.getAddOnsState()
                        .setSelectedLocation(viewModel.getSelectedLocation());
                presenter.setModified(true);
                // Next is set from the validation result on every pick, so it can be disabled
                // again as well as enabled.
                boolean isComplete = presenter.validateStep(true);
                presenter.setNextEnabled(isComplete);
            }
        }
    };

    public static AddOnSelectLocationFragment newInstance() {
        AddOnSelectLocationFragment fragment = new AddOnSelectLocationFragment();

        Bundle arguments = new Bundle();

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored view model already carries its labels, enable flags and selection, so the
        // presenter-based setup below is skipped for it.
        if (savedInstanceState != null) {
            locationViewModel = Parcels.unwrap(savedInstanceState.getParcelable("KEY_STATE_VIEW_MODEL"));
            if (locationViewModel != null) {
                // The parcel leaves the item's callback null; hand it this fragment's again.
                locationViewModel.getLocationItemViewModel().actionCallback = locationCallback;
            }
        }

        // This covers both a first creation and a bundle that has no saved model. If the presenter
        // is null, the labels stay null and all three locations stay disabled.
        if (locationViewModel == null) {
            locationViewModel = new AddOnSelectLocationViewModel(locationCallback);

            if (presenter != null) {
                TridionLabelSpec labelSpec = presenter.getAddOnsState()
                        .getProductTridionSpec();
                locationViewModel.setTitle(labelSpec.getTitle());
                locationViewModel.setSummary(labelSpec.getTypeSectionSummary());
                locationViewModel.setSelectLocationLabel(labelSpec.getTypeSelectorHeading());


                List<String> locations = presenter.getAddOnsState()
                        .getAvailableLocations();
                locationViewModel.setRiverEnabled(AddOnsState.isRiverLocationAvailable(locations));
                locationViewModel.setWaveEnabled(AddOnsState.isWaveLocationAvailable(locations));
                locationViewModel.setRainForestEnabled(AddOnsState.isRainForestLocationAvailable(locations));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding reads locationViewModel, so onCreate must have set it before this runs.
        SelectLocationBinding binding = SelectLocationBinding.inflate(inflater, container, false);
        binding.setViewModel(locationViewModel);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onCreate, or the state is rebuilt from scratch on
        // recreation.
        outState.putParcelable("KEY_STATE_VIEW_MODEL", Parcels.wrap(locationViewModel));
        super.onSaveInstanceState(outState);
    }
}

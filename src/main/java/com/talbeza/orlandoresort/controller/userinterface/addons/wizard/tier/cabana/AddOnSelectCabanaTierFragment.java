/*
 * Runs the cabana step of the add-on wizard, where the user picks a tier and then a location, and
 * writes both choices into the presenter's shared AddOnsState. onCreate builds the view model from
 * that state's cabana tier list and product label spec, and onCreateView binds it with the loading
 * state. Because the view binds both objects, onCreate has to run first. The callback reacts to
 * each tier or location pick by updating AddOnsState, refreshing which locations can be chosen,
 * and setting the presenter's step-complete flag and Next button. Every use of the inherited
 * presenter is guarded against null.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.databinding.CabanaTierBinding;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.List;

import timber.log.Timber;

public class AddOnSelectCabanaTierFragment extends AddOnsBaseFragment {

    private AddOnSelectCabanaTierViewModel viewModel;
    private LoadingViewModel loadingState;

    /**
     * Handed to the view model in onCreate, so tier and location taps from the bound view come
     * back here.
     */
    CabanaTierCallback tierCallback = new CabanaTierCallback() {
        @Override
        public void onLocationItemSelected(final AddOnSelectLocationItemViewModel viewModel) {
            Timber.d("onLocationSelected() called with: viewModel = [" + viewModel + "]");
            // A pick with an empty location is ignored, and without a presenter there is no state
            // to write into.
            if (presenter != null && !TextUtils.isEmpty(viewModel.getSelectedLocation())) {
                AddOnsState addOnsState = presenter.getAddOnsState();
                addOnsState.setSelectedLocation(viewModel.getSelectedLocation());
                // The fragment's view model is named in full because the parameter shadows it. For
                // example, if the chosen tier is not offered at the picked location, the step
                // stays incomplete and the Next button keeps its current state.
                if (AddOnSelectCabanaTierFragment.this.viewModel.doesSelectedTierContainLocation(viewModel.getSelectedLocation()
                        , addOnsState)) {
                    presenter.setStepComplete(true);
                    boolean enable = presenter.validateSelections(true);
                    presenter.setNextEnabled(enable);
                } else {
                    presenter.setStepComplete(false);
                }
            }
        }

        @Override
        public void onTierSelected(AddOnSelectCabanaTierItemViewModel viewModel) {
            Timber.d("onTierSelected() called with: viewModel = [" + viewModel + "]");
            if (presenter != null) {
                AddOnsState presenterState = presenter.getAddOnsState();
                // The tier is stored first, so later reads of AddOnsState see the new tier.
                presenterState.setSelectedTier(viewModel.getTierName());
                List<String> partNumbers = viewModel.getPartNumber();
                // Turns each of the three location options on or off for the new tier before
                // anything else is recalculated.
                updateLocationAvailability(viewModel.getTierName());
                // Only the first part number is used to look up the tier id. With no part numbers
                // the stored id is set to null, so the previous tier's id is not carried over.
                if (null != partNumbers && !partNumbers.isEmpty()) {
                    String partNumber = partNumbers.get(0);
                    presenterState.setSelectedTierTcmid2(presenterState.getProductTcmId2(partNumber));
                } else {
                    presenterState.setSelectedTierTcmid2(null);
                }
                presenterState.getSelectedTierTridionSpec();
                // A new tier sends the step back to incomplete until a location is picked again,
                // but the Next button is still recalculated from the whole selection.
                presenter.setStepComplete(false);
                boolean enable = presenter.validateSelections(true);
                presenter.setNextEnabled(enable);
            }
        }

    };

    /**
     * Creates the fragment with an empty arguments bundle; all of its data comes from the
     * presenter.
     */
    public static AddOnSelectCabanaTierFragment newInstance() {
        Timber.d("newInstance");
        AddOnSelectCabanaTierFragment fragment = new AddOnSelectCabanaTierFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks AddOnsState for the locations the given tier offers and sets the river, wave and rain
     * forest toggles from that list. Nothing changes when there is no presenter.
     */
    private void updateLocationAvailability(String cabanaType) {
        if (null != presenter) {
            AddOnsState presenterState = presenter.getAddOnsState();
            List<String> locations = presenterState.getAvailableLocations(cabanaType);
            viewModel.setRiverEnabled(AddOnsState.isRiverLocationAvailable(locations));
            viewModel.setWaveEnabled(AddOnsState.isWaveLocationAvailable(locations));
            viewModel.setRainForestEnabled(AddOnsState.isRainForestLocationAvailable(locations));
        }
    }

    @Override
    public void handleNetworkResponse(ApiResponse apiResponse) {
        super.handleNetworkResponse(apiResponse);
        // The loading indicator is cleared after the base class has handled the response, whatever
        // type the response has.
        loadingState.setLoading(false);
        if (apiResponse instanceof TridionResultsResponse) {

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.i("onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");
        // Starts from whether a call is already in progress, so a fragment created during a
        // request still shows as loading.
        loadingState = new LoadingViewModel();
        loadingState.setLoading(isCallInProgress());

        // Created before any view exists, because onCreateView binds this instance.
        viewModel = new AddOnSelectCabanaTierViewModel(tierCallback);
        if (null != presenter) {
            AddOnsState addOnsState = presenter.getAddOnsState();
            viewModel.updateTiers(addOnsState.getCabanaTierList());
            TridionLabelSpec tierLabelSpec = addOnsState.getProductTridionSpec();
            if (tierLabelSpec != null) {
                viewModel.setTitle(tierLabelSpec.getTitle());
                viewModel.setSummary(tierLabelSpec.getTypeSectionSummary());
                viewModel.setSelectTierLabel(tierLabelSpec.getTypeSelectorHeading());
                viewModel.setSelectLocationLabel(tierLabelSpec.getParkSelectorHeading());
                // All three locations start disabled; onTierSelected enables only the ones the
                // chosen tier offers.
                viewModel.setRainForestEnabled(false);
                viewModel.setWaveEnabled(false);
                viewModel.setRiverEnabled(false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        Timber.i("onCreateView");
        // The view is not attached to the container here; the fragment framework attaches the
        // returned root.
        final CabanaTierBinding binding = CabanaTierBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        // The loading state is bound as the layout's callback variable.
        binding.setCallback(loadingState);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.i("onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.i("onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.i("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.i("onStop");
    }


    //----------------------------------------------------------------------------------------------
    // Overrides
    //----------------------------------------------------------------------------------------------


    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.i("onViewCreated");
        // The step is reset to incomplete each time the view is created, even if selections
        // already exist in AddOnsState.
        if (presenter != null) {
            presenter.setStepComplete(false);
        }
    }

}

/*
 * Runs the quantity-and-SKU step of the add-on wizard. onCreate either restores an
 * AddOnSelectQuantitySkuViewModel from the saved bundle or builds a new one from label content and
 * the presenter's shared AddOnsState, and onCreateView binds that model and the anonymous callback
 * to the layout. User changes come back through the callback, which writes quantities, the chosen
 * SKU and its part numbers into the state, refreshes prices, and recomputes the presenter's next
 * and submit buttons through hasValidSelection. onAttach finds the OnTridionSpecListener that SKU
 * selections are forwarded to. The view model is saved in onSaveInstanceState so a recreated
 * fragment reuses it.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnSku;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.solranex.globaldesign.view.decorator.GridSpacingItemDecoration;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.sku.AddOnSelectSkuItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.databinding.AddOnSelectQuantityBinding;
import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

import timber.log.Timber;

public class AddOnSelectQuantityFragment extends AddOnsBaseFragment {

    //
    // Listeners
    //

    public interface OnTridionSpecListener {
        /**
         * Receives the product's label spec when the view model reports a SKU selection; onAttach
         * resolves it from the parent fragment first, then from the host activity.
         */
        void onTridionSpecSelected(TridionLabelSpec tridionMarketingSpec);
    }

    //
    // Member Variables
    //

    private OnTridionSpecListener listener;

    /**
     * Holds all bound data for the screen; it is read by hasValidSelection, updatePrices and
     * updateStartingFromLabels, so it must exist before any of them run.
     */
    private AddOnSelectQuantitySkuViewModel viewModel;

    /**
     * One callback instance serves both the view model and the layout binding; every handler does
     * nothing without a presenter, and the state-changing handlers end by recomputing the next and
     * submit buttons.
     */
    private AddOnSelectQuantityCallback actionCallback = new AddOnSelectQuantityCallback() {
        @Override
        public void onSkuSelected(AddOnSelectQuantitySkuViewModel viewModel) {
            // The view model passed in is ignored; only the product spec from state is forwarded,
            // and only when both a listener and a spec exist.
            if (presenter != null) {
                AddOnsState hybridState = presenter.getState();
                TridionLabelSpec tridionSpec = hybridState.getProductTridionSpec();
                if (listener != null && tridionSpec != null) {
                    listener.onTridionSpecSelected(tridionSpec);
                }
            }
        }

        @Override
        public void onSkuItemSelected(AddOnSelectSkuItemViewModel viewModel) {
            if (presenter != null) {
                AddOnsState hybridState = presenter.getState();
                // The item's SKU may be null, in which case the guard below skips every state
                // change.
                AddOnSku sku = viewModel.getSku();

                // only proceed if there is sku data to manipulate
                if (hybridState.getPersonalizationExtrasProduct() != null &&
                        !TextUtils.isEmpty(hybridState.getSkuAttribute()) &&
                        sku != null) {

                    // The display value is passed through the product's defining attribute, and
                    // the result is stored as the selected SKU, which hasValidSelection later
                    // requires to be non-empty.
                    String skuAttributeValue = sku.getDisplayValue();

                    // set selected sku on state
                    hybridState.setSelectedSku(
                            hybridState.getPersonalizationExtrasProduct().getAttributeValueForSkuDisplay(hybridState.getSkuAttribute(), skuAttributeValue));

                    // set selected sku display text
                    hybridState.setSelectedSkuDisplaytext(viewModel.getDisplayText());

                    //Set selected sku partNumbers
                    hybridState.setSelectedSkuPartNumbers(sku.getPartNumbers());

                    // update prices based on selected sku
                    updatePrices();

                    // enable next button and submit button as appropriate
                    boolean canContinue = hasValidSelection();
                    // This runs after the state update, so the check sees the new SKU; with SKU
                    // data present, next is enabled only when the counters total more than zero
                    // and a SKU is set.
                    presenter.setNextEnabled(canContinue);
                    // isSelectionComplete is given the validation result, and its answer decides
                    // whether submit is enabled.
                    boolean shouldShowSingleButton = presenter.isSelectionComplete(canContinue);
                    presenter.setSubmitEnabled(shouldShowSingleButton);
                }
            }
        }

        @Override
        public void onLoadingChanged(boolean loading) {
            if (presenter != null) {
                AddOnsState state = presenter.getState();
                state.setAdaSelected(loading);
            }
        }

        @Override
        public void onQuantitiesChanged(AddOnSelectQuantityViewModel quantityViewModel) {
            Timber.d("onPartyMemberQuantityChanged() called with: viewModel = [" + quantityViewModel + "]");

            // The new per-age quantity map replaces the one in state wholesale, and the state is
            // only written when a presenter exists.
            Map<String, Integer> quantityMap = quantityViewModel.getQuantityMap();

            // get state so we can update the member quantity map
            if (presenter != null) {
                AddOnsState state = presenter.getState();

                // set quantity
                state.setAgeQuantityMap(quantityMap);

                // since the quantity changed, reset the selected date
                state.setSelectedDate(null);

                // enable next button and submit button as appropriate
                boolean canContinue = hasValidSelection();
                // Unlike the SKU path, prices are not recomputed here; only the buttons are
                // refreshed for the new counts.
                presenter.setNextEnabled(canContinue);
                boolean shouldShowSingleButton = presenter.isSelectionComplete(canContinue);
                presenter.setSubmitEnabled(shouldShowSingleButton);
            }
        }
    };

    /**
     * Set from the product spec in onCreate and sent as the analytics page id in onCreateView; it
     * stays null when the view model was restored from a bundle or no spec was found, because only
     * the fresh-build path assigns it.
     */
    private String title;

    //
    // Constructors
    //

    public static AddOnSelectQuantityFragment newInstance() {
        // The arguments bundle is empty; all setup data comes from the presenter's state instead.
        AddOnSelectQuantityFragment fragment = new AddOnSelectQuantityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AddOnSelectQuantityFragment() {
        // required empty public constructor
    }

    //
    // Overrides
    //

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // attempt to set the user's callback activity from their parent fragment
        Fragment parent = getParentFragment();
        // The parent fragment takes precedence over the activity when both implement the listener.
        if (parent instanceof OnTridionSpecListener) {
            listener = (OnTridionSpecListener) parent;
        }

        // attempt to set the user's callback activity from their Activity
        else {
            if (context instanceof OnTridionSpecListener) {
                listener = (OnTridionSpecListener) context;
            } else {
                // When neither implements the listener, a debug build throws; otherwise the error
                // is only logged, the listener stays null, and onSkuSelected forwards nothing.
                RuntimeException extrasDetailsContractException = new RuntimeException(context.toString()
                        + " must implement OnFragmentInteractionListener");
                Timber.e(extrasDetailsContractException);
                if (AppConfig.isDebug()) {
                    throw extrasDetailsContractException;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Uses the same key that onSaveInstanceState writes.
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable("KEY_ARG_VIEW_MODEL"));
        }

        // A restored model gets this instance's callback reattached so its events reach the
        // current fragment and presenter.
        if (viewModel != null) {
            viewModel.setActionCallback(actionCallback);
        } else {
            viewModel = new AddOnSelectQuantitySkuViewModel(actionCallback);

            // The details label is set even when no presenter or product spec is available; in
            // that case the model gets no title, quantities or SKUs.
            TridionConfig tridionCopy = CartInventoryErrors.getTridionConfig();
            viewModel.setDetailsLabel(tridionCopy.getSeeDetailsLabel());

            if (presenter != null) {
                AddOnsState hybridState = presenter.getState();
                TridionLabelSpec productTridionSpec = hybridState.getProductTridionSpec();
                if (productTridionSpec != null) {
                    title = productTridionSpec.getTitle();

                    viewModel.setTitle(title);
                    viewModel.setSelectQuantityLabel(productTridionSpec.getQuantitySelectorHeading());
                    viewModel.setDescription(productTridionSpec.getAboutSectionSummary());
                    viewModel.setSelectSkuLabel(productTridionSpec.getSkuSelectorHeading());
                    viewModel.setSummary(productTridionSpec.getAboutSectionSummaryNote());
                    viewModel.setFooter(productTridionSpec.getQuantitySelectorNote());
                    viewModel.setFooterImageUrl(productTridionSpec.getQuantitySelectorImage());

                    // update skus
                    if (hybridState.getPersonalizationExtrasProduct() != null) {
                        // update viewModel with sku data
                        List<AddOnSku> ekDetails = hybridState.getPersonalizationExtrasProduct().getSkuSelectors();
                        // SKU selectors appear only when the product has at least one selector and
                        // a defining attribute; storing the attribute in state is what makes
                        // hasValidSelection and onSkuItemSelected require a chosen SKU.
                        String skuAttribute = hybridState.getPersonalizationExtrasProduct().getSkuDefiningAttribute();

                        // only proceed if there is sku data to manipulate
                        if (!ekDetails.isEmpty() && skuAttribute != null) {

                            // store the sku attribute in the state for later retrieval
                            hybridState.setSkuAttribute(skuAttribute);

                            // enable SKU support
                            viewModel.setShowSkuSelectors(true);

                            // update our list of skus with the new ones
                            viewModel.updateSkus(ekDetails, this.presenter.getState().getSelectedSkuDisplaytext());
                        }

                    }

                    // Quantity controls are built from the wizard state together with the current
                    // cart order, and the guest limit from state caps the party total.
                    viewModel.setQuantityControls(hybridState, CartManager.getInstance().getOrder());
                    // set party user limit
                    viewModel.setMaxTotalPartyMembers(hybridState.getMaxGuests());

                    // The wheelchair option and its current selection are copied into the model
                    // only when the state enables that control.
                    boolean showAda = hybridState.hasAdaUiControl();
                    viewModel.setShowAda(showAda);
                    if(showAda) {
                        viewModel.setAdaDescription(tridionCopy.getWheelchairAccessibleLabel());
                        viewModel.setAdaSelected(hybridState.isAdaSelected());
                    }

                    // set default sku selection
                    AddOnSku selectedSku = null;
                    // A default SKU is rebuilt only when both the stored value and part numbers
                    // exist; otherwise null is set, leaving no SKU preselected.
                    if (hybridState.getSelectedSku() != null && hybridState.getSelectedSkuPartNumbers() != null) {
                        selectedSku = new AddOnSku();
                        selectedSku.setDisplayValue(hybridState.getSelectedSku());
                        selectedSku.setPartNumbers(hybridState.getSelectedSkuPartNumbers());
                    }
                    viewModel.setSelectedSku(selectedSku);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The callback is bound twice, as the quantity handler here and inside the SKU view model
        // from onCreate.
        AddOnSelectQuantityBinding binding = AddOnSelectQuantityBinding.inflate(inflater);
        binding.setSkuViewModel(viewModel);
        binding.setQuantityViewModel(actionCallback);

        // item decorations
        int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.extras_select_sku_grid_spacing);
        // Adds the spacing decoration to the option list, using the dimension resource for its
        // spacing.
        binding.optionList.addItemDecoration(new GridSpacingItemDecoration(2, verticalSpacing, false));

        // decide whether or not buttons should reflect status
        boolean shouldShowSingleButton = presenter.isSelectionComplete(false);
        presenter.setSubmitEnabled(shouldShowSingleButton);
        // Marks each age bucket's price as a starting price until a SKU makes the selection
        // complete.
        updateStartingFromLabels();

        // track ticket options
        trackPageView(title);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks arriving after detach forward nothing to the old host.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Pairs with the restore in onCreate; whatever the model holds at this point is what a
        // recreated fragment starts with.
        outState.putParcelable("KEY_ARG_VIEW_MODEL", Parcels.wrap(viewModel));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // enable next button if there is a valid selection
        boolean hasValidSelection = hasValidSelection();
        // Restored counts or SKU can already be valid, so next is enabled as soon as the view
        // exists.
        presenter.setNextEnabled(hasValidSelection);
    }

    //
    // Private
    //

    private boolean hasValidSelection() {
        // Without a presenter the selection is never valid. Example: with no SKU attribute,
        // counters totalling 2 pass; with an attribute set, the same 2 fail until a SKU is
        // selected.
        if (presenter != null) {
            AddOnsState state = presenter.getState();
            String skuAttribute = state.getSkuAttribute();
            if (TextUtils.isEmpty(skuAttribute)) {
                // if we haven't got sku info, validation should be that any ticket is selected
                return (viewModel.getTotalOfAllCounters() > 0);
            } else if (!TextUtils.isEmpty(skuAttribute)) {
                // if there is sku info, validation should be based off of ticket quantity and sku
                //  both being selected
                if (viewModel.getTotalOfAllCounters() > 0 && !TextUtils.isEmpty(state.getSelectedSku())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private void trackPageView(String label) {

        // The label can be null, since the title is only set on the fresh-build path.
        Map<String, String> analyticsData = new HashMap<>();
        analyticsData.put("user_pageid", label);

        analyticsTracker.trackPageView("Sales",
                "Tickets",
                null,
                "Select Your Extras",
                null,
                null,
                null,
                null,
                analyticsData,
                true,
                null);
    }

    /**
     * Walks every age bucket in the state's quantity map, so an empty map updates nothing.
     */
    private void updatePrices() {
        if (presenter != null) {
            AddOnsState state = presenter.getState();
            // get age bucket map keys
            for (String ageBucket : state.getAgeQuantityMap().keySet()) {
                // The same completeness check is repeated for each bucket; it chooses the price
                // returned by the state and hides the starting-from label once a SKU completes the
                // selection.
                boolean isSkuSelected = presenter.isSelectionComplete(true);
                // update price for respective view model
                viewModel.updatePrice(ageBucket, state.getPriceByAge(isSkuSelected, ageBucket));

                // set all buckets to be "Starting From" when sku isn't selected
                viewModel.toggleStartingFromLabel(ageBucket, !isSkuSelected);
            }
        }
    }

    /**
     * Method to set "Starting From" label on all buckets when necessary.
     */
    private void updateStartingFromLabels() {
        // Same per-bucket label pass as updatePrices but with no price lookup, used when the view
        // is first created.
        if (presenter != null) {
            AddOnsState state = presenter.getState();

            // get age bucket map keys
            for (String ageBucket : state.getAgeQuantityMap().keySet()) {
                boolean isSkuSelected = presenter.isSelectionComplete(true);
                // set all buckets to be "Starting From" when sku isn't selected
                viewModel.toggleStartingFromLabel(ageBucket, !isSkuSelected);
            }
        }
    }

}

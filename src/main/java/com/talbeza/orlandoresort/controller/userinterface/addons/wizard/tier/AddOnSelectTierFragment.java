/*
 * Drives the tier step of the add-ons wizard. When the view is created, it clears the presenter's
 * selection flag and requests price inventory for the chosen date, with one event per part number
 * for each age that has a positive quantity. The view model rebuilds the tiers from that response;
 * on success the product labels are applied, otherwise an error dialog is shown and dismissing it
 * can finish the host activity. Picking a tier records it in the shared AddOnsState, applies or
 * fetches its label spec, and re-validates the presenter's continue state. The loading flag is
 * raised before each request and cleared when a response arrives or an error is shown.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsPresenter;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.AddOnSelectTierBinding;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.GetPriceInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.PriceInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.GetPriceInventoryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionIdsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Fragment for TierSelectionList
 */
public class AddOnSelectTierFragment extends AddOnsBaseFragment {



    /**
     * Bound to the layout in onCreateView and built in onCreate with tierCallback, so item taps
     * reach onTierSelected.
     */
    private AddOnSelectTierViewModel tierViewModel;
    /**
     * Shared loading flag bound as the layout's common callbacks; onCreate seeds it from
     * isCallInProgress() so it matches any request already in flight.
     */
    private LoadingViewModel loadingState;

    /**
     * Error texts read once in onCreate: getEr71 is used for failed inventory and finishes the
     * host, getEr65 for any other unexpected response and does not.
     */
    private TridionConfig tridionConfig;


    /**
     * Interface to notify activities that the dialog has been dimissed
     */
    public interface DismissListener {
        /**
         * Called only after an error dialog shown with finish set to true is dismissed.
         */
        void onDismiss();
    }

    /**
     * Forwards to the host only when finish was requested and the activity implements
     * DismissListener; otherwise dismissing just closes the dialog.
     */
    private void onErrorDialogDismissed(boolean finish, android.content.DialogInterface dialog) {
        if (finish) {
            if (getLifecycleActivity() instanceof DismissListener) {
                ((DismissListener) getLifecycleActivity()).onDismiss();
            }
        }
    }

    /**
     * Attaches an empty arguments bundle; this class reads nothing from it.
     */
    public static AddOnSelectTierFragment newInstance() {
        Timber.d("newInstance");
        AddOnSelectTierFragment fragment = new AddOnSelectTierFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Requests price inventory from API
     *
     * @param dateTime the selected date and time
     */
    private void requestInventory(Date dateTime) {
        // Cleared again in handleNetworkResponse or showError once the reply or an error arrives.
        loadingState.setLoading(true);

        GetPriceInventoryRequest.Builder priceInventoryRequestBuilder = new GetPriceInventoryRequest.Builder(this);
        AddOnsPresenter presenter = this.presenter;
        AddOnsState state = presenter.getState();

        Map<String, Integer> countMap = state.getAgeQuantityMap();
        HashMap<String, List<String>> partNumbersMap = state.getAgePartNumberMap();
        // For each age key with a positive count, adds one event per part number, and the selected
        // SKU part numbers take priority over the age's own list when they are set. Example:
        // counts {adult:2, child:0}, no selected SKUs, adult list [A1, A2] gives events (A1, 2)
        // and (A2, 2), and child is skipped. With selected SKUs [S1] the same counts give (S1, 2).
        for (String key : countMap.keySet()) {
            Integer count = countMap.get(key);
            List<String> tierPartNumbers = state.getSelectedSkuPartNumbers();
            // A null age-to-part-number map or a null count skips the entry, even when selected
            // SKU part numbers exist.
            if (partNumbersMap != null && count != null) {
                if (tierPartNumbers == null) {
                    List<String> partNumbers = partNumbersMap.get(key);
                    if (count > 0 && partNumbers != null) {
                        for (String partNumber : partNumbers) {
                            priceInventoryRequestBuilder.addRequest(tierViewModel.createEvent(dateTime, partNumber, count));
                        }
                    }
                } else if (count > 0) {
                    for (String partNumber : tierPartNumbers) {
                        priceInventoryRequestBuilder.addRequest(tierViewModel.createEvent(dateTime, partNumber, count));
                    }
                }
            }
        }

        // Sent even when no event was added, for example when every quantity is zero.
        sendRequest(priceInventoryRequestBuilder.build());
    }

    /**
     * Fills the tier detail area (title, description, image) from the selected tier's spec.
     */
    private void applySelectedTierSpec(TridionLabelSpec tridionLabelSpec) {
        tierViewModel.setSelectedItemTitle(tridionLabelSpec.getTitle());
        tierViewModel.setSelectedItemDescription(tridionLabelSpec.getDescription());
        tierViewModel.setImageUrl(tridionLabelSpec.getImage());
    }

    /**
     * Sets the page headings from the product spec; a null spec leaves the current values in
     * place.
     */
    private void applyProductSpec(AddOnsState state)
    {
        TridionLabelSpec tridionLabelSpec = state.getProductTridionSpec();
        if (tridionLabelSpec != null) {
            tierViewModel.setTitle(tridionLabelSpec.getTitle());
            tierViewModel.setSummary(tridionLabelSpec.getTypeSectionSummary());
            tierViewModel.setSelectTierLabel(tridionLabelSpec.getTypeSelectorHeading());
        }
    }

    /**
     * Shows nothing if the fragment has no context, but the loading flag is still cleared.
     */
    private void showError(String message, boolean finishActivity) {
        loadingState.setLoading(false);

        if (getContext() != null) {
            new AlertDialogFragment.Builder(getContext())
                    .setText(message)
                    .setIconRes(1)
                    .setOnDismissListener(dialogInterface -> onErrorDialogDismissed(finishActivity, dialogInterface))
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Asks for the spec of a single id; handleNetworkResponse only clears loading for this
     * response and applies nothing itself.
     */
    private void requestTridionSpec(String tcmId) {
        loadingState.setLoading(true);
        List<String> list = new ArrayList<>();
        list.add(tcmId);

        sendRequest(new TridionIdsRequest.TridionIdsRequestBuilder(this)
                .setPriority(1)
                .setIds(list)
                .build());
    }

    /**
     * A non-success HTTP status or a false result from the view model both lead to Er71 and
     * finishing the host; only a successful update applies the product headings.
     */
    private void handleInventoryResponse(GetPriceInventoryResponse response, AddOnsState state) {
        if (response.isHttpStatusCodeSuccess()) {
            List<Tier> tiers = state.getTierList();
            boolean tiersUpdated = tierViewModel.updateTiersOnResponse(response, tiers, state);
            if (tiersUpdated) {
                applyProductSpec(state);
                return;
            }
        }
        showError(tridionConfig.getEr71(), true);
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        // The base class handles the response first; then the loading flag is cleared for every
        // response type.
        super.handleNetworkResponse(response);
        loadingState.setLoading(false);

        if (response instanceof TridionResultsResponse) {
            // Tridion results need no further handling here
        } else if (response instanceof GetPriceInventoryResponse && presenter != null) {
            handleInventoryResponse((GetPriceInventoryResponse) response, presenter.getState());
        } else {
            // Reached for any other response type, or for inventory when no presenter is attached;
            // the dialog does not finish the host.
            showError(tridionConfig.getEr65(), false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");
        loadingState = new LoadingViewModel();
        loadingState.setLoading(isCallInProgress());

        // tierCallback is a field initializer, so it is already set when this runs.
        tierViewModel = new AddOnSelectTierViewModel(tierCallback);

        tridionConfig = CartInventoryErrors.getTridionConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.i("onCreateView");

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        AddOnSelectTierBinding binding = AddOnSelectTierBinding.inflate(inflater, container,false);
        binding.setViewModel(tierViewModel);
        binding.setCommonCallbacks(loadingState);
        return binding.getRoot();
    }

    /**
     * Runs on each tier tap and does nothing without a presenter; the state update and
     * re-validation happen right away, before any requested spec arrives.
     */
    private void onTierSelected(AddOnSelectTierItemViewModel viewModel) {
        Timber.d("onTierSelected() called with: viewModel = [%s]", viewModel);

        Tier tier = viewModel.getTierObject();
        if (presenter != null) {
            AddOnsState state = presenter.getState();
            state.setSelectedTier(tier.getTierName());

            // Uses the adult part number unless it is empty, otherwise the child one. Example:
            // adult "" and child "C9" gives "C9". The result is the key for the product id lookup.
            String tcmIdForTierParts = !TextUtils.isEmpty(tier.getAdultPartNumber()) ? tier.getAdultPartNumber() : tier.getChildPartNumber();
            String productTcmId = state.getProductTcmId2(tcmIdForTierParts);
            state.setSelectedTierTcmid2(productTcmId);

            state.getSelectedTierTridionSpec();
            TridionLabelSpec tierSpec = state.getSelectedTierTridionSpec();
            // Without a cached spec the id is fetched, and no detail is applied here; with one,
            // the details are shown at once.
            if (tierSpec == null) {
                requestTridionSpec(productTcmId);
            } else {
                applySelectedTierSpec(tierSpec);
            }

            presenter.setSelectionMade(true);
            // Continue is enabled only when validation passes with a selection marked as made.
            boolean isValid = presenter.validateSelection(true);
            presenter.setContinueEnabled(isValid);
        }
    }

    /**
     * Forwards item taps from the view model to onTierSelected.
     */
    private AddOnSelectTierActionCallback tierCallback = viewModel -> onTierSelected(viewModel);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.i("onViewCreated");

        // Runs on every view creation, so each new view resets the selection flag and sends a
        // fresh inventory request.
        if (presenter != null) {
            presenter.setSelectionMade(false);
            requestInventory(this.presenter.getState().getSelectedDateTime());
        }
    }
}

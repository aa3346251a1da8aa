/*
 * Displays the details of one wallet ticket entitlement for a travel party member. The details
 * model, the ticket and a flag come in arguments built by createArguments and unwrapped in
 * onCreate. Once the view exists, the fragment either requests the ticket's content specs by two
 * ids or binds the details at once. Binding builds a WalletEntitlementModel with a park-name
 * description and wraps it in an EntitlementModel, whose listener opens the entitlement detail
 * screen. A failed spec load is retried once, then an error dialog is shown and dismissing it
 * navigates up.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingAnalyticsTracker;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementDetailsModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletEntitlementModel;
import com.talbeza.orlandoresort.databinding.WalletProductDetailsBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionIdsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.solranex.uprnetworking.response.ApiResponse;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class WalletProductDetailsFragment extends BottomNavChildFragment {

    /**
     * Null when no arguments were given; in that case neither the spec request nor binding does
     * anything.
     */
    TravelPartyMemberTicketsItem travelPartyTicket;
    EntitlementDetailsModel entitlementDetails;

    EntitlementModel entitlementModel;

    /** View Binding */
    WalletProductDetailsBinding binding;

    /** Used for displaying loading UI. */
    LoadingViewModel loadingViewModel;
    private NavController navController;

    /**
     * Pairs with onCreate: the keys written here are the ones read there, and Parceler wraps each
     * model so it can travel in the Bundle.
     */
    public static Bundle createArguments(EntitlementDetailsModel entitlementModel, TravelPartyMemberTicketsItem travelPartyMemberTicketsItem, boolean shouldUpdateTridionSpecs) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_ARG_WALLET_ENTITLEMENT_DETAILS", Parcels.wrap(entitlementModel));
        arguments.putParcelable("KEY_ARG_TRAVEL_PARTY_MEMBER_TICKET", Parcels.wrap(travelPartyMemberTicketsItem));
        arguments.putBoolean("KEY_ARG_SHOULD_UPDATE_TRIDION_SPECS", shouldUpdateTridionSpecs);
        return arguments;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        navController = NavHostFragment.findNavController(this);
        loadingViewModel = new LoadingViewModel();
        // Mirrors a request already running, so a view recreated mid-request keeps showing the
        // loading state.
        loadingViewModel.setLoading(isCallInProgress());

        binding = WalletProductDetailsBinding.inflate(inflater);
        binding.setCommonViewModel(loadingViewModel);
        binding.setTridionConfig(CartInventoryErrors.getTridionConfig());
        // The listener field is already built, since field initializers run before onCreateView.
        binding.setWalletItemModel(entitlementListener);

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Parcelable entitlementDetailsParcel = getArguments().getParcelable("KEY_ARG_WALLET_ENTITLEMENT_DETAILS");
            entitlementDetails = Parcels.unwrap(entitlementDetailsParcel);

            Parcelable travelPartyMemberTicketsItemParcelable = getArguments().getParcelable("KEY_ARG_TRAVEL_PARTY_MEMBER_TICKET");
            travelPartyTicket = Parcels.unwrap(travelPartyMemberTicketsItemParcelable);
            // Tracked on every creation that has arguments, including recreation from saved state,
            // unlike the page view below.
            trackViewAssignTickets();
            // Defaults to true when the key is missing, matching the field's initial value.
            shouldUpdateTridionSpecs = getArguments().getBoolean("KEY_ARG_SHOULD_UPDATE_TRIDION_SPECS", true);
        }

        // Only on first creation, so restoring from saved state does not log another page view.
        if (savedInstanceState == null) {
            trackMyWalletView();
        }
    }

    /**
     * Initialized at construction, before onCreate, so the argument value assigned there takes
     * precedence whenever arguments exist.
     */
    private boolean shouldUpdateTridionSpecs = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() instanceof BottomNavActivity) {
            // Bottom-nav hosts get the title through their shared view model, and onResume sets it
            // for toolbar hosts.
            bottomNavActivityViewModel.setTitle(tridionConfig.getMyWalletDetailsLabel());
        }

        // With the flag set, the details are bound only after the specs load; otherwise binding
        // happens at once.
        if (shouldUpdateTridionSpecs) {
            requestTridionSpecs();
        } else {
            bindEntitlementDetails();
        }
    }


    private int retryCount = 0;
    /**
     * Read once, when the fragment is constructed.
     */
    private TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).setToolbarTitle(tridionConfig.getMyWalletDetailsLabel());
        }
    }

    @Override
    public void handleNetworkResponse(ApiResponse apiResponse) {
        super.handleNetworkResponse(apiResponse);

        // Other response types are only passed to the superclass.
        if (apiResponse instanceof TridionResultsResponse) {
            handleTridionSpecsResponse(apiResponse);
        }
    }

    private void handleTridionSpecsResponse(ApiResponse apiResponse) {
        if (apiResponse == null || !apiResponse.isHttpStatusCodeSuccess()) {
            // No Tridion Specs available
            retryCount++;
            if (retryCount < 2) {
                requestTridionSpecs();
            } else {
                retryCount = 0;
                showErrorDialog();
            }
            return;
        }

        // The response body is not read here; success only clears loading and binds from the
        // models taken from the arguments.
        retryCount = 0;
        loadingViewModel.setLoading(false);
        bindEntitlementDetails();
    }

    /**
     * Logs the error text and leaves the screen once the guest dismisses the dialog.
     */
    private void onErrorDialogDismissed(DialogInterface dialog) {
        Timber.d(tridionConfig.getWalletRequestError());
        if (navController != null) {
            navController.navigateUp();
        }
    }

    private void showErrorDialog() {
        // Cleared before the dialog so the loading indicator does not stay behind it.
        loadingViewModel.setLoading(false);
        new AlertDialogFragment.Builder(getActivity())
                .setText(tridionConfig.getWalletRequestError())
                .setIconRes(1)
                .setCancelable(true)
                .setOnDismissListener(
                        dialog -> onErrorDialogDismissed(dialog)
                ).show();
    }

    private void bindEntitlementDetails() {
        // Populate the product details view
        if (travelPartyTicket != null) {
            WalletEntitlementModel viewModel = new WalletEntitlementModel(entitlementDetails, travelPartyTicket, uprContentProvider);
            // The park names matching the ticket's operation ids are looked up through the content
            // provider and set as the model's description.
            String description= WalletUtils.INSTANCE.getParkNames(WalletUtils2.getOperationIds(travelPartyTicket), uprContentProvider);
            viewModel.setDescription(description, uprContentProvider);
            entitlementModel = new EntitlementModel(viewModel);
            // Replaces any earlier bound model, so a repeated call rebinds instead of stacking.
            binding.setWalletViewModel(entitlementModel);
        }
    }

    private void trackMyWalletView() {
        analyticsTracker.trackPageView("Sales", "Tickets", null, "My Wallet Ticket Cards", null, null, null, null, null, true, null);
    }

    private void trackViewAssignTickets() {
        Map<String, String> map = ShoppingAnalyticsTracker.buildPurchaseParams(
                false,
                "event27",
                "Product Selection");
        analyticsTracker.trackPageView("AppTickets.UO", null, "App Tickets Store", "View Assign Tickets", "Parks/Resorts", null, null, null, map, true, null);
    }

    public void requestTridionSpecs() {
        // Without the ticket or its source details no request is made, and the loading flag is
        // left as it was.
        if (travelPartyTicket != null && travelPartyTicket.getSourceSystemDetails() != null) {
            // Both ids go out in a single request.
            List<String> ids = new ArrayList<>(Arrays.asList(
                    travelPartyTicket.getSourceSystemDetails().getTcmid1(),
                    travelPartyTicket.getSourceSystemDetails().getTcmid2()
            ));

            TridionIdsRequest request = new TridionIdsRequest.TridionIdsRequestBuilder(this)
                    .setPriority(1)
                    .setIds(ids)
                    .build();
            loadingViewModel.setLoading(true);
            // A false return means the request was not sent. The error dialog then clears loading
            // and lets the guest leave the screen.
            boolean success = sendRequest(request);
            if (!success) {
                showErrorDialog();
            }
        }
    }

    EntitlementModel.EntitlementModelListener entitlementListener = new EntitlementModel.EntitlementModelListener() {
        /**
         * Called when an Entitlement is clicked
         *
         * @param entitlementModel the clicked entitlement
         */
        @Override
        public void onEntitlementClicked(WalletEntitlementModel entitlementModel) {
            // The bundle from EntitlementDetailFragment.newInstance becomes the detail
            // destination's arguments.
            if (navController != null) {
                Bundle payload = EntitlementDetailFragment.newInstance(entitlementModel);
                navController.navigate(R.id.fragment_entitlement_detail, payload);
            }
        }
    };
}

/*
 * Shows the guest's used and expired (inactive) entitlements in a swipe-refreshable list. On
 * activity creation it first shows any cached inactive groups from WalletUtils, then
 * loadEntitlements sends an entitlements request and a travel party request. handleNetworkResponse
 * passes GetTravelPartyMemberTicketsResponse to handleEntitlementsResponse. That method fills the
 * list, shows an empty state with a guest services footer, or shows a failure card.
 * Swipe-to-refresh and the retry callback both call loadEntitlements again. viewModel and config
 * are set in onCreateView, and every handler here uses them.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment;
import com.talbeza.orlandoresort.controller.userinterface.common.emptystate.EmptyStateItem;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.help.GuestServicesActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletScanCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletEntitlementDetailsFragment.Companion.TicketViewMode;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletFailureCardItem;
import com.talbeza.orlandoresort.databinding.WalletListBinding2;
import com.talbeza.orlandoresort.databinding.EmptyStateBinding;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.GetTravelPartyMembersRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetEntitlementsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetTravelPartyMemberTicketsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletEntitlementDetails;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;
import timber.log.Timber;

import java.util.List;

public class WalletExpiredTicketFragment extends BottomNavChildFragment {

    /**
     * Assigned in onCreateView; the listeners below dereference it, so they work only once the
     * view has been created.
     */
    private WalletViewModelBase viewModel;
    private NavController navController;
    private TridionConfig config;

    /**
     * Only the removal callback acts: it opens the entitlement details destination for the tapped
     * entitlement. The add callback does nothing.
     */
    private WalletTravelPartyCallback entitlementCallbacks = new WalletTravelPartyCallback() {
        @Override
        public void onPartyMemberAdded(final EntitlementViewModel viewModel) {

        }

        @Override
        public void onPartyMemberRemoved(final EntitlementViewModel viewModel) {
            if (navController != null) {
                // The EXPIRED view mode key is passed to the details screen along with the tapped
                // entitlement's view model.
                Bundle args = WalletEntitlementDetailsFragment.Companion.createArguments(viewModel,
                        true, TicketViewMode.EXPIRED.getKey());
                navController
                        .navigate(R.id.fragment_wallet_entitlement_details, args);
            }

        }
    };

    /**
     * Action ids are forwarded to onEmptyStateAction, which reacts only to the guest services
     * footer id.
     */
    private WalletSlotCallback actionListener = action -> onEmptyStateAction(action);

    /**
     * A retry from the list runs the same load as a pull-to-refresh, minus the refresh-state
     * changes.
     */
    private WalletScanCallback retryListener = () -> loadEntitlements();

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // While the empty state is showing, the error is hidden and swipe disabled during the
            // reload; handleEntitlementsResponse turns swipe back on for every response.
            viewModel.setRefreshing(true);

            if (viewModel.isEmptyVisible()) {
                viewModel.setErrorVisible(false);
                viewModel.setSwipeEnabled(false);
            }

            loadEntitlements();
        }
    };

    /**
     * {@inheritDoc}
     *
     * @param response response
     */
    @Override
    public void handleNetworkResponse(final ApiResponse response) {
        super.handleNetworkResponse(response);
        // Only this response type updates the list; any other response, such as the one for the
        // travel party request, is left to the superclass.
        if (response instanceof GetTravelPartyMemberTicketsResponse) {
            handleEntitlementsResponse(response);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty flag is cleared before the cached data is drawn.
        viewModel.setEmpty(false);
        // A cached response from an earlier load lets the list appear at once. If the cache or its
        // inactive groups are null, nothing is drawn until the network answers. loadEntitlements
        // then always runs to refresh the data.
        GetTravelPartyMemberTicketsResponse data = WalletUtils.INSTANCE.getSavedEntitlementGroups();
        if (data != null
                && data.getInActiveEntitlementGroups() != null) {
            showEntitlements(data.getInActiveEntitlementGroups());
        }
        loadEntitlements();
    }

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked in onCreate, so the page view is recorded once per fragment creation, not each
        // time the view is rebuilt.
        WalletUtils2.trackCrmAccount("View Used Expired", analyticsTracker);
    }

    /**
     * {@inheritDoc}
     *
     * @param inflater  inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return view
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Stored for the removal callback, which checks it for null before navigating.
        navController = NavHostFragment.findNavController(this);

        WalletListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_expired_ticket,
                container, false);

        // A new view model is built with every view, so list contents come only from the cache in
        // onActivityCreated or a later response.
        viewModel = new WalletViewModelBase(entitlementCallbacks, actionListener);
        // config must be set before setupEmptyView, which reads the empty-state strings from it.
        config = CartInventoryErrors.getTridionConfig();
        binding.setWalletListViewModel(viewModel);
        binding.setListener(refreshListener);
        binding.setWalletListCallback(retryListener);
        setupEmptyView(binding);

        return binding.getRoot();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // The title is applied on every resume, not once, so it is set again each time the
        // fragment returns to the foreground.
        updateTitle();
    }

    private void showEntitlements(List<WalletEntitlementDetails> ticketGroups) {
        // The adapter is refreshed before the new cards are set, so the cached list and the
        // network list go through the same path.
        viewModel.refreshAdapter();
        viewModel.setItems(
                WalletUtils2.buildEntitlementCards(ticketGroups, uprContentProvider,
                        coreDataLayerFacade.getState(getContext()), true));
    }

    private void handleEntitlementsResponse(ApiResponse response) {
        // Every response, success or failure, stops the refresh spinner and header loading and
        // re-enables swipe. This undoes what onRefresh and loadEntitlements set.
        viewModel.setRefreshing(false);
        viewModel.setSwipeEnabled(true);
        viewModel.setErrorVisible(true);
        viewModel.getHeaderBinding().setLoading(false);
        if (response.isHttpStatusCodeSuccess()) {
            final GetTravelPartyMemberTicketsResponse data =
                    (GetTravelPartyMemberTicketsResponse) response;
            // A null list and an empty list both lead to the empty state; only a list with at
            // least one group is drawn.
            if (data.getInActiveEntitlementGroups() != null && !data.getInActiveEntitlementGroups().isEmpty()) {
                viewModel.setEmptyVisible(false);
                viewModel.setEmpty(false);

                showEntitlements(data.getInActiveEntitlementGroups());
            } else {
                showEmptyState();
            }
        } else {
            // On an HTTP failure, the list gets a failure card built from the general and
            // entitlement error messages, and the empty flag is set.
            WalletFailureCardItem failure = new WalletFailureCardItem(config.getWalletGeneralErrorMessage(),
                    config.getWalletEntitlementErrorMessage());
            viewModel.setItemBinding(failure);
            viewModel.setErrorVisible(false);
            viewModel.setEmpty(true);
        }
    }

    /**
     * Only action id 7, the footer built in showEmptyState, is handled; any other id is ignored.
     */
    private void onEmptyStateAction(final int actionId) {
        // 7 is the guest services footer action
        if (actionId == 7) {
            AnalyticsHelper.trackClick("View Used Expired",
                    "Contact Guest Services", analyticsTracker);
            startActivity(new Intent(getActivity(), GuestServicesActivity.class));
        }
    }

    private void loadEntitlements() {
        // These loading flags are reset when the response reaches handleEntitlementsResponse.
        viewModel.getHeaderBinding().setLoading(true);
        viewModel.setEmpty(false);

        // Both requests use this fragment as their callback and are each allowed 2 retries. They
        // are queued together, entitlements first.
        GetTravelPartyMembersRequest partyRequest =
                new GetTravelPartyMembersRequest.Builder(this)
                        .setRetries(2)
                        .build();

        GetEntitlementsRequest entitleRequest = new GetEntitlementsRequest.Builder(this)
                .setRetries(2)
                .build();
        NetworkUtils.addRequests(getContext(), entitleRequest, partyRequest);
    }

    private void setupEmptyView(final WalletListBinding2 binding) {
        // The empty view is inflated on its own and attached to the list as its empty view, so the
        // list shows it when it has no items.
        EmptyStateBinding emptyBinding = EmptyStateBinding.inflate(getLayoutInflater());
        emptyBinding.setModel(new EmptyStateItem(R.drawable.ic_no_ticket,
                config.getWalletUsedExpiredEmptyTitle(),
                config.getWalletUsedExpiredEmpty(),
                config.getWalletUsedExpiredEmptyTitleVoiceOver(),
                config.getWalletUsedExpiredEmptyVoiceOver()));

        binding.emptyStateList.setEmptyView(emptyBinding.getRoot());
    }

    private void showEmptyState() {
        viewModel.setEmptyVisible(true);
        viewModel.setErrorVisible(true);
        viewModel.setSwipeEnabled(true);
        // The secondary adapter is cleared first so repeated empty responses leave one footer, not
        // a growing stack.
        viewModel.getSecondaryAdapter().clearItems();
        // Action id 7 is the value onEmptyStateAction matches to open guest services.
        WalletFooterViewModel footer = new WalletFooterViewModel(7,
                R.drawable.ic_arrow_right_blue,
                config.getWalletGuestServicesTitle());

        viewModel.getSecondaryAdapter().addItem(footer);
    }

    private void updateTitle() {
        // The title and its voice-over description are set only when the host is a
        // BaseToolbarActivity; otherwise only a debug line is logged.
        if (getActivity() != null && getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity())
                    .setToolbarTitle(config.getWalletUsedExpiredTitle());
            ((BaseToolbarActivity) getActivity())
                    .setToolbarContentDescription(config.getWalletExpiredTitleVoiceOver());
        } else {
            Timber.d("onCreateView: getActivity is null. Title not updated...");
        }
    }
}

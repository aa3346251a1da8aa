/*
 * Shows the assignments for the current cart order. It first requests the cart order, then
 * requests Tridion content when the order has IDs for it, and rebuilds the view model from
 * AssignmentManager only after the last response in that chain arrives. Responses come through
 * handleNetworkResponse, which dispatches by response type and recomputes the loading flag each
 * time. User actions go from the binding through the callback field to the host listener, which is
 * a parent fragment or the activity. The view model's two flags survive recreation through the
 * saved-state bundle, while its adapter is rebuilt in onCreateView.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListPartyMemberViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.AssignmentsListBinding;
import com.talbeza.orlandoresort.model.state.assignments.AssignmentManager;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel;
import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.request.CartOrderRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionIdsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Fragment for displaying the assignments list.
 */
public class AssignmentsListFragment extends NetworkFragment {

    /**
     * Bound as the common view model; its loading flag mirrors isCallInProgress.
     */
    private LoadingViewModel loadingHelper;
    /**
     * Stays null until it is restored in onCreate or created in onCreateView; null is what
     * triggers a fresh load.
     */
    private AssignmentsListFragmentViewModel viewModel;

    /**
     * Set in onAttach and cleared in onDetach; the callbacks and the add menu item call it without
     * a null check.
     */
    private Listener listener;

    /**
     * Create a new instance.
     * @return A fragment with this type.
     */
    public static AssignmentsListFragment newInstance() {
        return new AssignmentsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored view model skips the initial load in onCreateView.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("KEY_STATE_ASSIGNMENTS_LIST_VIEW_MODEL")) {
                viewModel = Parcels.unwrap(savedInstanceState.getParcelable("KEY_STATE_ASSIGNMENTS_LIST_VIEW_MODEL"));
            }
        }

        // A new instance on every create; updateLoadingState sets its value from the calls
        // actually in progress.
        loadingHelper = new LoadingViewModel();
        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu run for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation the model is built, loading starts and the page view is tracked once;
        // after a restore none of these run again.
        if (viewModel == null) {
            viewModel = new AssignmentsListFragmentViewModel(callback);
            loadAssignmentTickets();
            trackScreenView();
        } else {
            // The adapter is not part of the saved state, so it is rebuilt here
            viewModel.setActionCallback(callback);
        }

        AssignmentsListBinding binding = AssignmentsListBinding.inflate(inflater, container, false);
        binding.setAssignmentsListViewModel(viewModel);
        binding.setAssignmentsListCallbacks(callback);
        binding.setCommonViewModel(loadingHelper);

        // Reflects the request just started by loadAssignmentTickets, or the absence of any call
        // after a restore.
        updateLoadingState();

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements Listener takes precedence over the activity.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof Listener) {
            listener = (Listener) parentFragment;
        } else if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            // In release builds the error is only logged and listener stays null; debug builds
            // fail fast.
            RuntimeException exception = new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
            Timber.e(exception);

            if (AppConfig.isDebug()) {
                throw exception;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);

        // Only these two response types are handled here; other types fall through to the
        // loading-state update.
        if (response instanceof CartResponse) {
            onTicketsResponse((CartResponse) response);
        } else if (response instanceof TridionResultsResponse) {
            onTridionResponse((TridionResultsResponse) response);
        }

        // Runs after every response, so the spinner clears once no call remains in progress.
        updateLoadingState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            case R.id.action_add:
                handled = true;
                // The add item opens the assign screen with the unassigned assignment from
                // AssignmentManager.
                listener.onPartyMemberSelected(AssignmentManager.getUnassignedAssignment());
                break;
        }

        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.action_add);
        if (item != null) {
            // Shown only while unassigned items exist; onAssignmentsUpdated invalidates the menu,
            // so this check runs again after each rebuild.
            item.setVisible(viewModel.isHasUnassignedItems());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the two view-model flags are written through the parcel wrapper; the adapter is
        // rebuilt by setActionCallback.
        outState.putParcelable("KEY_STATE_ASSIGNMENTS_LIST_VIEW_MODEL", Parcels.wrap(viewModel));
    }

    /**
     * Refresh the tickets data and send requests again.
     */
    public void refresh() {
        // The activity calls this after a save to rerun the whole cart-then-Tridion chain.
        loadAssignmentTickets();
    }

    /**
     * Begin a request to fetch the cart order.
     */
    private void loadAssignmentTickets() {
        // The cart request uses priority 0 and the follow-up Tridion request uses priority 1.
        CartOrderRequest request = new CartOrderRequest.Builder(this)
                .setPriority(0)
                .setDoCalculate(false).build();
        sendRequest(request);

        updateLoadingState();
    }

    private void loadTridionContent(CartResponse response) {
        List<String> ticketGroupIds = null;
        // A null order or an empty ID list skips the second request. For example, IDs ["a","b"]
        // send one TridionIdsRequest, while no IDs rebuild the list directly.
        if (response.getOrder() != null) {
            ticketGroupIds = response.getOrder().getIdsForTridion();
        }

        if (ticketGroupIds != null && !ticketGroupIds.isEmpty()) {
            TridionIdsRequest tridionIdsRequest = new TridionIdsRequest.TridionIdsRequestBuilder(this).setPriority(1)
                    .setIds(ticketGroupIds)
                    .build();
            sendRequest(tridionIdsRequest);

            updateLoadingState();
        } else {
            onAssignmentsUpdated();
        }
    }

    private void showErrorDialog(String errorMessage) {
        new AlertDialogFragment.Builder(getContext())
                .setText(errorMessage)
                .setIconRes(1)
                .setCancelable(true)
                .show();
    }

    private void updateLoadingState() {
        // The flag comes from NetworkFragment's own tracking of outstanding calls.
        loadingHelper.setLoading(isCallInProgress());
    }

    private void trackScreenView() {
        Map<String, String> data = new HashMap<>();
        data.put("&&events", "event2, event13");

        analyticsTracker.trackPageView("Sales", "Checkout", "App Tickets Store", "Assign Tickets", null, null, null, null, data, true, null);
    }

    private void onAssignmentsUpdated() {
        // AssignmentManager is fed from CartManager's order, not from the response object, and
        // updateAssignments then reads its data back from AssignmentManager.
        AssignmentManager.setTicketGroupOrder(CartManager.getInstance().getOrder());
        viewModel.updateAssignments();

        // The activity can be gone when a response arrives late, so the menu refresh is skipped
        // then.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().invalidateOptionsMenu();
        }
    }

    private void onTridionResponse(TridionResultsResponse response) {
        // The response body is not read here; its arrival alone completes the chain.
        onAssignmentsUpdated();
    }

    private void onTicketsResponse(CartResponse response) {
        // On failure an error dialog is shown and the view model keeps its previous contents.
        if (response.isHttpStatusCodeSuccess()) {
            loadTridionContent(response);
        } else {
            showTicketsError();
        }
    }

    private void showTicketsError() {
        // The message text comes from the Tridion configuration.
        String errorMessage = CartInventoryErrors.getTridionConfig().getEr71();
        showErrorDialog(errorMessage);
    }

    /**
     * The same instance goes to the view model's adapter and to the binding, so list rows and
     * bound buttons share one set of handlers.
     */
    AssignmentsListCallback callback = new AssignmentsListCallback() {
        @Override
        public void onPartyMemberSelected(AssignmentsListPartyMemberViewModel viewModel) {
            // Rows without an assignment model are ignored.
            if (viewModel != null && viewModel.getPartyMemberAssignment() != null) {
                listener.onPartyMemberSelected(viewModel.getPartyMemberAssignment());
            }
        }

        @Override
        public void onPaymentRequested() {
            listener.onPaymentRequested();
        }

        @Override
        public void onRetry() {
            // Retry restarts from the cart request, not just the failed step.
            loadAssignmentTickets();
        }
    };

    /**
     * Callback interface for handling interactions with this fragment.
     */
    public interface Listener {

        /**
         * Notify listener for selecting a party member.
         * @param partyMember The party member.
         */
        void onPartyMemberSelected(PartyMemberAssignmentModel partyMember);

        /**
         * Notify listener for requesting a payment.
         */
        void onPaymentRequested();
    }
}

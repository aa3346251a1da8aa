/*
 * Lets the user assign order items to one party member and saves the choice as a cart update. On
 * the first view creation it builds the view model from the arguments; when logged in it first
 * looks up the account's party members, otherwise it lists the items straight away. Done leads to
 * one of three paths: create an account for a new member and then update the cart, give a
 * logged-out new member a local sequence id and update the cart, or update the cart directly. Each
 * response comes back through handleNetworkResponse, which starts the next request or notifies the
 * parent listener.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingAnalyticsTracker;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.DateSpinnerDialogFragment;
import com.talbeza.orlandoresort.databinding.AssignPartyMemberBinding;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.assignments.AssignmentManager;
import com.talbeza.orlandoresort.model.state.assignments.data.AssignableOrderItemModel;
import com.talbeza.orlandoresort.model.state.assignments.data.AssignablePartyMemberModel;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.AccountLookupRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreatePartyMemberAccountRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.AccountLookupResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.CreatePartyMemberAccountResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.update.request.CartUpdateRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.update.response.CartUpdateResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcels;
import timber.log.Timber;

public class AssignPartyMemberFragment extends NetworkFragment {

    /**
     * Bundle key for the whole saved view model. Once onCreate restores it, onCreateView skips
     * first-time setup, so the lookup request and the screen-view tracking are not repeated after
     * recreation.
     */
    private static final String KEY_STATE_ASSIGN_PARTY_MEMBER_VIEW_MODEL = "KEY_STATE_ASSIGN_PARTY_MEMBER_VIEW_MODEL";

    /**
     * Bundle key for the Parceler-wrapped PartyMemberAssignmentModel that newInstance stores.
     * onCreateView reads it only when no saved view model exists.
     */
    private static final String KEY_ARG_PARTY_MEMBER_ASSIGNMENTS = "KEY_ARG_PARTY_MEMBER_ASSIGNMENTS";

    /**
     * Parent fragment or host activity, resolved in onAttach. It is told when the cart update
     * succeeds and is cleared in onDetach.
     */
    private AssignmentListener listener;

    /**
     * Either restored in onCreate or built in onCreateView. Its null check in onCreateView decides
     * whether first-time setup runs.
     */
    private AssignPartyMemberFragmentViewModel viewModel;
    /**
     * Recreated in every onCreate and never saved. updateLoadingState recomputes it from
     * isCallInProgress after each send, response and view creation.
     */
    private LoadingViewModel loadingState;
    private TridionConfig tridionConfig;

    /**
     * One handler serves both the layout binding and the view model's ItemAdapter, so layout
     * buttons and list rows reach the same methods.
     */
    AssignPartyMemberActions actionCallback = new AssignPartyMemberActions() {
        @Override
        public void showBirthdatePicker(final AssignOrderItemViewModel viewModel) {
            // The picked date is written into the row that opened the picker, and only when it is
            // non-null, so a null result leaves the existing text as it was.
            DateSpinnerDialogFragment.OnDateSelectedListener onDateSeleceted = date -> applyDobText(viewModel, date);

            DateSpinnerDialogFragment dateSpinner = DateSpinnerDialogFragment.newInstance(1);
            dateSpinner.setOnDateSelectedListener(onDateSeleceted);
            dateSpinner.show(getLifecycleActivity().getSupportFragmentManager(), "PICKER_DIALOG_BIRTHDATE");
        }

        private void applyDobText(AssignOrderItemViewModel viewModel, String date) {
            if (date != null) {
                viewModel.setDobText(date);
            }
        }

        @Override
        public void showDobTooltip() {
            // Shows the date-of-birth tooltip text taken from the config loaded in onCreate.
            new AlertDialogFragment.Builder(getContext())
                    .setText(tridionConfig.getDOBToolTip())
                    .setIconRes(3)
                    .show();
        }

        @Override
        public void onDone() {
            onDoneClicked();
        }
    };

    // Required empty public constructor
    public AssignPartyMemberFragment() {
    }

    /**
     * Builds the fragment with the assignment model in its arguments; the model must be
     * Parceler-annotated for Parcels.wrap to accept it.
     */
    public static AssignPartyMemberFragment newInstance(PartyMemberAssignmentModel partyMemberAssignment) {
        AssignPartyMemberFragment fragment = new AssignPartyMemberFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_PARTY_MEMBER_ASSIGNMENTS, Parcels.wrap(partyMemberAssignment));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates an account for a party member who has no sequence id yet.
     * handleCreateAccountResponse stores the returned id on that member and then sends the cart
     * update.
     */
    private void sendCreateAccountRequest(PartyMemberModel partyMemberModel) {
        CreatePartyMemberAccountRequest request = new CreatePartyMemberAccountRequest.CreatePartyMemberAccountRequestBuilder(this)
                .setFirstName(partyMemberModel.getFirstName())
                .setLastName(partyMemberModel.getLastName())
                .setSuffix(partyMemberModel.getSuffix())
                .setCode("1006002")
                .build();
        sendRequest(request);

        // Runs after sendRequest so that isCallInProgress already counts the new call and the
        // loading indicator turns on.
        updateLoadingState();
    }

    /**
     * Fetches the logged-in account's party members. handleAccountLookupResponse stores them in
     * AssignmentManager and rebuilds the rows.
     */
    private void sendAccountLookupRequest() {
        AccountLookupRequest request = new AccountLookupRequest.AccountLookupRequestBuilder(this).build();
        sendRequest(request);

        updateLoadingState();
    }

    /**
     * Adds one cart item for each non-null row that has an assignable order item. Selected rows
     * carry the member's alternate id, names and formatted date of birth; unselected rows send
     * nulls for those five values along with their party index.
     */
    private void sendCartUpdateRequest(PartyMemberModel partyMember) {
        CartUpdateRequest.CartUpdateRequestBuilder requestBuilder = new CartUpdateRequest.CartUpdateRequestBuilder(this);

        List<AssignOrderItemViewModel> itemViewModels = viewModel.getOrderItemViewModels();
        if (itemViewModels != null) {
            AssignOrderItemViewModel itemViewModel;
            AssignableOrderItemModel assignableOrderItem;
            AssignablePartyMemberModel assignablePartyMember;
            String orderItemId;
            Integer partyIndex;
            // These five are declared outside the loop, but both branches overwrite all of them,
            // so no values from an earlier row carry over.
            String alternateId = null;
            String firstName = null;
            String lastName = null;
            String suffix = null;
            String dob = null;
            for (int i = 0; i < itemViewModels.size(); ++i) {
                itemViewModel = itemViewModels.get(i);
                if (itemViewModel != null) {
                    assignableOrderItem = itemViewModel.getAssignableOrderItem();
                    if (assignableOrderItem != null) {
                        orderItemId = assignableOrderItem.getOrderItemId();
                        // The party index is null when no assignable member is returned, and it is
                        // passed to the builder as null.
                        assignablePartyMember = assignableOrderItem.getAssignablePartyMember(viewModel.isChild(), partyMember);
                        partyIndex = assignablePartyMember != null ? assignablePartyMember.getPartyMemberIndex() : null;

                        if (itemViewModel.isSelected()) {
                            // Both paths from onDoneClicked set the member's sequence id before
                            // this runs. For example, sequence id 4 on a child screen gives "4"
                            // followed by ASSIGNMENT_CHILD. Locale.US keeps the digits ASCII
                            // whatever the device locale.
                            alternateId = String.format(Locale.US,
                                    "%d%s",
                                    partyMember.getSequenceId(),
                                    viewModel.isChild() ? AssignablePartyMemberModel.ASSIGNMENT_CHILD : AssignablePartyMemberModel.ASSIGNMENT_ADULT);
                            firstName = partyMember.getFirstName();
                            lastName = partyMember.getLastName();
                            suffix = partyMember.getSuffix();
                            dob = itemViewModel.getDobFormattedForRequest();
                        } else {
                            alternateId = null;
                            firstName = null;
                            lastName = null;
                            suffix = null;
                            dob = null;
                        }
                        requestBuilder.addItem(orderItemId, partyIndex, alternateId, firstName, lastName, suffix, dob);
                    }
                }
            }
        }
        CartUpdateRequest request = requestBuilder.build();
        sendRequest(request);

        updateLoadingState();
    }

    /**
     * Shared failure path for all three response types: it logs a warning and shows the generic
     * error text from the config.
     */
    private void showRequestError() {
        Timber.w("Response was null or returned with a failure code");
        showErrorMessage(tridionConfig.getEr71());
    }

    private void showErrorMessage(String message) {
        // Skipped when the fragment has no context, for example when a response arrives after the
        // fragment is detached.
        if (getContext() != null) {
            new AlertDialogFragment.Builder(getContext())
                    .setText(message)
                    .setIconRes(1)
                    .setCancelable(true)
                    .show();
        }
    }

    private void updateLoadingState() {
        loadingState.setLoading(isCallInProgress());
    }

    /**
     * A member with no sequence id is treated as new. When logged in, the account is created
     * first; when logged out, AssignmentManager supplies a local id. With no assigned member
     * nothing is sent, but the click is still tracked.
     */
    private void onDoneClicked() {
        UiUtils.hideKeyboard(getLifecycleActivity(), getLifecycleActivity().getCurrentFocus());

        PartyMemberModel partyMember = viewModel.getAssignedPartyMember();
        if (partyMember != null) {
            if (partyMember.getSequenceId() == null) {
                if (AccountState.isLoggedIn()) {
                    sendCreateAccountRequest(partyMember);
                } else {
                    partyMember.setSequenceId(AssignmentManager.nextSequenceId());
                    sendCartUpdateRequest(partyMember);
                }
            } else {
                sendCartUpdateRequest(partyMember);
            }
        }

        trackDoneClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tridionConfig = CartInventoryErrors.getTridionConfig();

        // Restores the view model only when this key was saved; otherwise viewModel stays null and
        // onCreateView builds it.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_STATE_ASSIGN_PARTY_MEMBER_VIEW_MODEL)) {
            viewModel = Parcels.unwrap(savedInstanceState.getParcelable(KEY_STATE_ASSIGN_PARTY_MEMBER_VIEW_MODEL));
        }

        loadingState = new LoadingViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First-time setup only. The lookup response path calls updateAssignments later, so when
        // logged in the list fills in once the party members arrive.
        if (viewModel == null) {
            Bundle arguments = getArguments();
            PartyMemberAssignmentModel partyMemberAssignment = null;
            if (arguments != null && arguments.containsKey(KEY_ARG_PARTY_MEMBER_ASSIGNMENTS)) {
                partyMemberAssignment = Parcels.unwrap(arguments.getParcelable(KEY_ARG_PARTY_MEMBER_ASSIGNMENTS));
            }

            viewModel = new AssignPartyMemberFragmentViewModel(partyMemberAssignment, actionCallback);

            if (AccountState.isLoggedIn()) {
                sendAccountLookupRequest();
            } else {
                loadAssignments();
            }
            trackScreenView();
        }

        // The binding is inflated on every view creation because views are recreated while the
        // view model survives.
        AssignPartyMemberBinding binding = AssignPartyMemberBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setPartyMemberHandler(actionCallback);
        binding.setCommonHandler(loadingState);

        // Syncs the new layout with any request started above or still running from before.
        updateLoadingState();

        return binding.getRoot();
    }

    /**
     * Resets the stored party members before building rows, because createGuestInfoViewModel reads
     * its member list from AssignmentManager.
     */
    private void loadAssignments() {
        AssignmentManager.resetPartyMembers();
        viewModel.updateAssignments();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the whole view model, including the row and footer models, so restoring brings
        // back the user's selections and input.
        outState.putParcelable(KEY_STATE_ASSIGN_PARTY_MEMBER_VIEW_MODEL, Parcels.wrap(viewModel));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A listening parent fragment takes precedence over the activity. If neither implements
        // the interface, the error is logged and thrown only in debug builds, so in release
        // listener stays null.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof AssignmentListener) {
            listener = (AssignmentListener) parentFragment;
        } else if (context instanceof AssignmentListener) {
            listener = (AssignmentListener) context;
        } else {
            RuntimeException e = new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
            Timber.e(e);
            if (AppConfig.isDebug()) {
                throw e;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        // The superclass handles the response first; the result is then dispatched by type, and
        // types that match no branch only refresh the loading state.
        super.handleNetworkResponse(response);
        if (response instanceof AccountLookupResponse) {
            AccountLookupResponse accountResponse = (AccountLookupResponse) response;
            handleAccountLookupResponse(accountResponse);
        } else if (response instanceof CreatePartyMemberAccountResponse) {
            CreatePartyMemberAccountResponse cartResponse = (CreatePartyMemberAccountResponse) response;
            handleCreateAccountResponse(cartResponse);
        } else if (response instanceof CartUpdateResponse) {
            CartUpdateResponse cartResponse = (CartUpdateResponse) response;
            handleCartUpdateResponse(cartResponse);
        }

        updateLoadingState();
    }

    /**
     * The rows are rebuilt even on failure, using whatever party members AssignmentManager already
     * holds, so the screen is not left empty.
     */
    private void handleAccountLookupResponse(AccountLookupResponse response) {
        if (response.isHttpStatusCodeSuccess()) {
            AssignmentManager.setPartyMembers(response.getResult());
        } else {
            showRequestError();
        }

        viewModel.updateAssignments();
    }

    private void handleCreateAccountResponse(CreatePartyMemberAccountResponse response) {
        // Success needs an OK status, a result and a sequence id. The id is written into the same
        // member object that getAssignedPartyMember returns, so the cart update that follows
        // formats the new id.
        if (response.isHttpStatusCodeSuccess() && (response.getResult() != null) && (response.getResult().getSequenceId() != null)) {
            PartyMemberModel partyMember = viewModel.getAssignedPartyMember();
            partyMember.setSequenceId(response.getResult().getSequenceId());

            sendCartUpdateRequest(partyMember);
        } else {
            showRequestError();
        }
    }

    /**
     * On success the parent is told that the assignments were saved; on failure the generic error
     * is shown.
     */
    private void handleCartUpdateResponse(CartUpdateResponse response) {
        if (response.isHttpStatusCodeSuccess()) {
            listener.onAssignmentsSaved();
        } else {
            showRequestError();
        }
    }

    /**
     * Implemented by the parent fragment or the host activity so it hears when the cart update
     * succeeds.
     */
    public interface AssignmentListener {
        void onAssignmentsSaved();
    }

    /**
     * Records the Done click as a page-view event with the event fields in the map.
     */
    private void trackDoneClick() {
        Map<String, String> map = new HashMap<>();
        map.put("&&events", "event38,");
        map.put("event_name", "DONE button");

        analyticsTracker.trackPageView("Sales", "Tickets", null,
                "Assign Purchases", null, null, null, null, map,
                true, null);
    }

    /**
     * Called once per first-time setup from onCreateView and records the assign-tickets screen
     * view with purchase parameters.
     */
    public void trackScreenView() {
        Map<String, String> map = ShoppingAnalyticsTracker.buildPurchaseParams(false, "event2, event13", "Checkout Process");
        analyticsTracker.trackPageView("AppTickets.UO", null, "App Tickets Store",
                "View Assign Tickets", "Parks/Resorts", null, null, null, map,
                true, null);
    }
}

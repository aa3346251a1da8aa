/*
 * Lets the user pick a travel party member, or create a new guest, to receive the entitlement
 * identified by visualId, then submits the link. onCreateView builds the list view model and binds
 * the selection, done and refresh handlers; onActivityCreated then requests the party members, and
 * both kinds of response return through handleNetworkResponse, which routes them by type.
 * Selection state lives in selectedMember and entitlementSelected, which the done handler reads
 * before sending a LinkTicketRequest. Progress, loading and the chosen name reach the host
 * activity through AssignEntitlementHost, and only when the activity implements it.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.AssignDoneCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.PartyMemberSelectionCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.SelectTravelPartyNameItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.SelectableListViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.databinding.AssignEntitlementBinding5;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.GetTravelPartyMembersRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.GetTravelPartyMembersResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.TravelPartyMember2;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.TravelPartyMemberContact;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.LinkTicketRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExistingMemberFragment extends NetworkFragment {
    /**
     * Contract for the host activity; every call is guarded by an instanceof check, so a host
     * without it simply gets no updates.
     */
    public interface AssignEntitlementHost {
        void openNewGuestForm();

        void setProgressVisible(boolean visible);

        void setSelectedName(String name);

        void setHostLoading(boolean loading);
    }

    /**
     * Created in onCreateView; loadPartyMembers, addNewMember and the selection callbacks all
     * dereference it, so they must run after the view exists.
     */
    private SelectableListViewModel memberAdapter;

    /**
     * Last member chosen; its buildRequest supplies the link body and its full name is passed to
     * the host on success.
     */
    private SelectTravelPartyNameItem selectedMember;

    /**
     * Guests created through the new-guest form, kept apart from the server list so each reload,
     * which clears the adapter, appends them again.
     */
    private final List<SelectTravelPartyNameItem> addedMembers = new ArrayList<>();

    private String visualId;

    private TridionConfig tridionConfig;

    private final SwipeRefreshLayout.OnRefreshListener refreshListener =
            this::loadPartyMembers;

    /**
     * Gates the done action: set by picking or adding a member, cleared by choosing the new-guest
     * option.
     */
    private boolean entitlementSelected;

    private final AssignDoneCallback doneCallback = new AssignDoneCallback() {
        @Override
        public void onAssignDone() {
            // Taps with no member chosen are ignored and not tracked.
            if (entitlementSelected) {
                submitAssignment();

                AnalyticsHelper.trackClick("Step 3 - Assign Entitlement to Existing Travel Party Member",
                        "Assign Entitlement Done",
                        analyticsTracker);
            }
        }
    };

    private final PartyMemberSelectionCallback selectionCallback = new PartyMemberSelectionCallback() {
        @Override
        public void onMemberSelected(SelectTravelPartyNameItem member) {
            // Unchecking everything first keeps at most one member checked.
            memberAdapter.uncheckAll();
            member.setChecked(true);

            entitlementSelected = true;
            selectedMember = member;

            memberAdapter.setEnabled(true);
            memberAdapter.setChecked(false);
        }

        @Override
        public void onNewGuestSelected() {
            memberAdapter.uncheckAll();
            memberAdapter.setChecked(false);
            entitlementSelected = false;
            memberAdapter.setEnabled(false);

            // The form itself is opened by the host; here the selection stays cleared and the
            // adapter disabled.
            if (getActivity() != null && getActivity() instanceof AssignEntitlementHost) {
                ((AssignEntitlementHost) getActivity()).openNewGuestForm();
            }

            AnalyticsHelper.trackClick("Step 3 - Assign Entitlement to Existing Travel Party Member",
                    "Assign Entitlement To New Guest",
                    analyticsTracker);
        }
    };

    public static ExistingMemberFragment newInstance(String visualId) {
        ExistingMemberFragment fragment = new ExistingMemberFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ARG_VISUAL_ID", visualId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.visualId = getArguments().getString("KEY_ARG_VISUAL_ID");
        }

        WalletUtils2.trackScanCrm("Step 3 - Assign Entitlement to Existing Travel Party Member", analyticsTracker);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.tridionConfig = CartInventoryErrors.getTridionConfig();

        AssignEntitlementBinding5 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assign_entitlement, container, false);
        View rootView = binding.getRoot();

        memberAdapter = new SelectableListViewModel(selectionCallback);

        binding.setAssignEntitlementCallbacks(selectionCallback);
        binding.setAssignCallbacks(doneCallback);
        binding.setAssignViewModel(memberAdapter);
        binding.setRefreshListener(refreshListener);
        binding.setTridionConfig(tridionConfig);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so memberAdapter exists when loadPartyMembers marks it
        // refreshing.
        loadPartyMembers();
    }

    @Override
    public void handleNetworkResponse(ApiResponse apiResponse) {
        super.handleNetworkResponse(apiResponse);

        // Both requests are built with this fragment as listener, so responses are told apart by
        // type; any other type only reaches the base handler.
        if (apiResponse instanceof GetTravelPartyMembersResponse) {
            onMembersLoaded(((GetTravelPartyMembersResponse) apiResponse));
        } else if (apiResponse instanceof TravelPartyMemberTicketsItem) {
            onAssignResponse(((TravelPartyMemberTicketsItem) apiResponse));
        }
    }

    private void onMembersLoaded(GetTravelPartyMembersResponse response) {
        memberAdapter.setRefreshing(false);

        // A failed load stops the spinner and host loading but leaves the current list untouched.
        if (!response.isHttpStatusCodeSuccess()) {
            setLoading(false);
            return;
        }

        setLoading(false);

        List<TravelPartyMember2> partyMembers = response.getPartyMembers();
        memberAdapter.clear();

        for (TravelPartyMember2 member : partyMembers) {
            TravelPartyMemberContact contact = member.getContact();

            // Members without contact details are skipped, since the name fields come from the
            // contact.
            if (contact != null) {
                memberAdapter.addItem(new SelectTravelPartyNameItem(
                        contact.getFirstName(),
                        contact.getLastName(),
                        contact.getSuffix(),
                        member.getMemberId(),
                        member.getFullName()));
            }
        }

        // For example, two server members plus one added guest give three rows after every
        // refresh.
        for (SelectTravelPartyNameItem entry : addedMembers) {
            memberAdapter.addItem(entry);
        }
    }

    private void onAssignResponse(TravelPartyMemberTicketsItem apiResponse) {
        // On success the host hides its progress, stops loading and receives the chosen member's
        // full name; on failure a dialog shows the mapped problem text or, when no problem is
        // present, the general scan error from the config.
        if (apiResponse.isHttpStatusCodeSuccess()) {
            if (getActivity() != null && getActivity() instanceof AssignEntitlementActivity) {
                ((AssignEntitlementActivity) getActivity()).setProgressVisible(false);
            }

            if (getActivity() != null && getActivity() instanceof AssignEntitlementHost) {
                ((AssignEntitlementHost) getActivity()).setHostLoading(false);

                if (selectedMember != null) {
                    ((AssignEntitlementHost) getActivity()).setSelectedName(selectedMember.getFullName());
                }
            }
        } else {
            showError(apiResponse.getNetworkErrorResponse() != null && apiResponse.getNetworkErrorResponse().getProblem() != null
                    ? AssignEntitlementErrors.INSTANCE.toUserMessage(apiResponse.getNetworkErrorResponse().getProblem())
                    : tridionConfig.getWalletScanErrorGeneral());
        }
    }

    /**
     * Also the swipe-refresh handler; the spinner is cleared in onMembersLoaded when the response
     * arrives.
     */
    void loadPartyMembers() {
        memberAdapter.setRefreshing(true);

        GetTravelPartyMembersRequest request = new GetTravelPartyMembersRequest.Builder(this).build();
        NetworkUtils.addRequests(getContext(), request);
    }

    /**
     * Hides the host progress that submitAssignment turned on, once the error dialog closes.
     */
    private void onErrorDismissed(DialogInterface dialog) {
        if (getActivity() instanceof AssignEntitlementHost) {
            ((AssignEntitlementHost) getActivity()).setProgressVisible(false);
        }
    }

    void addNewMember(PartyMemberModel member) {
        // A null model from the form adds nothing and leaves the selection as it was.
        if (member == null) {
            return;
        }

        SelectTravelPartyNameItem entry = new SelectTravelPartyNameItem(
                member.getFirstName(),
                member.getLastName(),
                member.getSuffix(),
                null,
                member.getFullName());

        // Recorded before display so the guest survives later reloads.
        addedMembers.add(entry);

        memberAdapter.addItem(entry);

        entitlementSelected = true;

        // Select the newly added guest, which is the last item in the list
        if (memberAdapter.getAdapter().getItemCount() > 0) {
            // Routing through the selection callback unchecks the other rows and stores the entry
            // as selectedMember, so done submits it.
            selectionCallback.onMemberSelected(entry);

            memberAdapter.removeAt(memberAdapter.getAdapter().getItemCount() - 1);

            memberAdapter.setEnabled(true);
        }
    }

    private void submitAssignment() {
        // Only the concrete AssignEntitlementActivity can show progress here; with another host or
        // no selection, nothing is sent.
        if (getActivity() != null && getActivity() instanceof AssignEntitlementActivity) {
            if (selectedMember != null) {
                ((AssignEntitlementActivity) getActivity()).setProgressVisible(true);

                // The request body pairs the selected member with the visualId taken from the
                // arguments.
                LinkTicketRequest assignTickets = new LinkTicketRequest.Builder(this)
                        .requestBody(selectedMember.buildRequest(visualId))
                        .build();

                NetworkUtils.addRequests(getContext(), assignTickets);
            }
        }
    }

    private void setLoading(boolean loading) {
        if (getActivity() != null) {
            if (getActivity() instanceof AssignEntitlementHost) {
                ((AssignEntitlementHost) getActivity()).setHostLoading(loading);
            }
        }
    }

    private void showError(String message) {
        Context context = getContext();
        // Throws NullPointerException when the fragment is detached, instead of building a dialog
        // without a context.
        Objects.requireNonNull(context);
        new AlertDialogFragment.Builder(context)
                .setText(message)
                .setIconRes(1)
                .setCancelable(true)
                .setOnDismissListener(this::onErrorDismissed)
                .show();
    }

    /**
     * Returns null before onCreateView has run.
     */
    SelectableListViewModel getMemberAdapter() {
        return memberAdapter;
    }
}

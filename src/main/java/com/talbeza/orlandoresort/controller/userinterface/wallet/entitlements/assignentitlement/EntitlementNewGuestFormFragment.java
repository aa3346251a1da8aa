/*
 * Form for entering a new travel party member, built from a PartyMemberViewModel and a
 * RefreshCallback bound into the layout. When the callback fires and the form validates, the
 * keyboard is hidden and the member is handed to the host activity if it implements
 * NewGuestListener. If a NavController was found, the member is also saved under a saved-state key
 * and the fragment navigates up. When the fragment is not inside a navigation host, the lookup
 * fails and is logged, and only the listener path runs.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.SavedStateHelper;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.RefreshCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.PartyMemberViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.databinding.AssignEntitlementBinding3;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;

import org.parceler.Parcels;

import timber.log.Timber;

public class EntitlementNewGuestFormFragment extends NetworkFragment {

    // ===========================================================
    // Fields
    // ===========================================================
    private NavController navController;
    private TridionConfig tridionConfig;
    private PartyMemberViewModel formViewModel;
    /**
     * Bound as the form's submit action; it does nothing until onCreateView has created
     * formViewModel.
     */
    private RefreshCallback formCallback = new RefreshCallback() {
        @Override
        public void onRefresh() {
            // The click is tracked before validation, so it is recorded even when the form is
            // rejected.
            AnalyticsHelper.trackClick("Step 3a - Assign Entitlement to New Travel Party Member",
                    "Assign Entitlement To New Guest Done", analyticsTracker);

            // A form that fails validation stops here and leaves the form open.
            if (formViewModel != null && formViewModel.validate()) {
                // A detached fragment has no activity, so the keyboard, listener and navigation
                // steps are all skipped.
                if (getActivity() == null) {
                    return;
                }

                UiUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

                // A host that does not implement NewGuestListener is skipped without error.
                if (getActivity() instanceof NewGuestListener) {
                    ((NewGuestListener) getActivity()).onMemberSelected(formViewModel.getPartyMemberModel());
                }

                if(navController != null) {
                    // The model is wrapped with Parceler and stored under KEY_SAVED_STATE_NEW_TPM
                    // before navigateUp, so the value is already saved when the navigation runs.
                    SavedStateHelper.setSavedValue(navController,
                            "KEY_SAVED_STATE_NEW_TPM",
                            Parcels.wrap(formViewModel.getPartyMemberModel()));

                    navController.navigateUp();
                }
            }
        }
    };

    // ===========================================================
    // Constructors
    // ===========================================================

    public static EntitlementNewGuestFormFragment newInstance() {
        return new EntitlementNewGuestFormFragment();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    // ---------------------------------------------------
    // LifeCycle
    // ---------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new view model is built each time the view is created, so the form starts empty every
        // time it is shown.
        tridionConfig = CartInventoryErrors.getTridionConfig();
        AssignEntitlementBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_guest_form, container, false);
        formViewModel = new PartyMemberViewModel();
        binding.setAssignViewModel(formViewModel);
        binding.setAssignCallback(formCallback);
        binding.setTridionConfig(tridionConfig);

        // Records the screen in analytics each time the view is created.
        WalletUtils2.trackScanCrm("Step 3a - Assign Entitlement to New Travel Party Member", analyticsTracker);

        try {
            // findNavController throws IllegalStateException when the fragment is added by a plain
            // transaction; navController then stays null.
            navController = NavHostFragment.findNavController(this);
        } catch (IllegalStateException e) {
            Timber.e(e, "Cannot locate navController for this fragment.");
        }

        return binding.getRoot();
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    public interface NewGuestListener {

        /**
         * Receives the validated member from the form; AssignEntitlementActivity uses it to add
         * the member to the list and close the sheet.
         */
        void onMemberSelected(PartyMemberModel partyMemberModel);

    }
}

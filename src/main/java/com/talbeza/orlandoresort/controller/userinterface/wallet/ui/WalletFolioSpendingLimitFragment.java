/*
 * Shows a spending-limits list for a travel party. It builds one row per member, plus a trailing
 * set-alert call-to-action, into a PassListAdapterViewModel that the inflated binding displays.
 * The member list arrives packed in the fragment arguments and can later be replaced through a
 * navigation saved-state LiveData; each delivery rebuilds the rows. Row callbacks lead either to
 * the edit screen for the chosen member or to the set-alert screen, and the toolbar title is set
 * on every resume.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment;
import com.talbeza.orlandoresort.controller.userinterface.SavedStateHelper;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyMemberCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PassListAdapterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.SetAlertCtaItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TravelPartyMemberItem;
import com.talbeza.orlandoresort.databinding.WalletItemsListBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTravelPartyMember;

import org.parceler.Parcels;

import java.util.List;

import timber.log.Timber;

public class WalletFolioSpendingLimitFragment extends BottomNavChildFragment {

    /**
     * Static, so one list is shared by every instance of this fragment and outlives any single
     * view. Both the arguments and the saved-state observer overwrite it.
     */
    private static List<WalletTravelPartyMember> travelPartyMembers;

    private PassListAdapterViewModel viewModel;

    private TridionConfig tridionConfig;
    /**
     * Only saved and restored across instance state here; the flag does not change what this
     * screen shows.
     */
    private boolean showFolio;
    private NavController navController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
        if (savedInstanceState == null) {
            showFolio = false;
        } else {
            // Restore the KEY_STATE_SHOW_FOLIO flag from the saved instance state.
            showFolio = savedInstanceState.getBoolean("KEY_STATE_SHOW_FOLIO");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Obtained before the observer and callbacks need it; each of them returns early when it
        // is null.
        navController = NavHostFragment.findNavController(this);

        WalletItemsListBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_view_wallet_spending_limits,
                container,
                false);

        Bundle args = getArguments();
        if (args != null) {
            Parcelable parcel = args.getParcelable("BUNDLE_ARGS_TPM");
            // When arguments exist they replace whatever list an earlier instance left in the
            // static field; without arguments the previous list is reused.
            travelPartyMembers = Parcels.unwrap(parcel);
        }

        tridionConfig = CartInventoryErrors.getTridionConfig();
        binding.setTridionConfig(tridionConfig);
        WalletUtils2.trackCrmAccount("Spending Limits - View All Limits", analyticsTracker);

        LoadingViewModel loadingViewModel = new LoadingViewModel();
        // The listener field is already built here, because field initializers run at
        // construction.
        viewModel = new PassListAdapterViewModel(tridionConfig, listener);
        binding.setWalletItemsViewModel(viewModel);
        binding.setCommonViewModel(loadingViewModel);

        // Rows are filled synchronously from the argument list before the observer is attached, so
        // the screen has content even if no saved-state value ever arrives.
        populateSpendingLimits();

        observeTravelPartyList();
        return binding.getRoot();
    }

    private void populateSpendingLimits() {
        // Clearing first makes each call a full rebuild, so repeated deliveries do not duplicate
        // rows. Example: three members with one null entry give two member rows plus the alert
        // CTA, three items in total; a null or empty list gives only the CTA.
        viewModel.clearItems();
        if (travelPartyMembers != null) {
            for (WalletTravelPartyMember travelPartyMember : travelPartyMembers) {
                if (travelPartyMember == null) continue;
                viewModel.addItem(new TravelPartyMemberItem(travelPartyMember, tridionConfig.getWalletGeneralEdit()));
            }
        }
        viewModel.addItem(new SetAlertCtaItem(tridionConfig.getWalletSpendingLimitSetAlertCTA()));
    }

    private void observeTravelPartyList() {
        if (navController == null) return;
        // Watches the value another destination stores under this key in the navigation saved
        // state, so a screen returned from can hand back a fresh list.
        LiveData<List<WalletTravelPartyMember>> liveData = SavedStateHelper.getSavedStateLiveData(navController, "KEY_SAVED_STATE_TPM_LIST");
        if (liveData != null) {
            // Bound to the view lifecycle, so the observer is dropped with the view. A value
            // already held is delivered once the view starts, replacing the argument list.
            liveData.observe(getViewLifecycleOwner(), data -> onTravelPartyLoaded(data));
        }
    }

    private void onTravelPartyLoaded(List<WalletTravelPartyMember> travelPartyMembers) {
        // Writes the static field rather than the parameter of the same name, so later rebuilds
        // and later instances also see the new list.
        WalletFolioSpendingLimitFragment.travelPartyMembers = travelPartyMembers;
        populateSpendingLimits();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");
        outState.putBoolean("KEY_STATE_SHOW_FOLIO", showFolio);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }

    /**
     * Built at construction and handed to the view model; each handler does nothing if the
     * NavController was never obtained.
     */
    WalletTravelPartyMemberCallback listener = new AbstractWalletCallbackFragment() {
        @Override
        public void onMemberChosen(WalletTravelPartyMember member) {
            if (navController == null) return;

            Bundle outState = new Bundle();
            // The member is wrapped with Parceler under the key the edit destination receives in
            // its arguments.
            outState.putParcelable("BUNDLE_EDIT_SPENDING_LIMIT", Parcels.wrap(member));

            navController.navigate(
                    R.id.fragment_wallet_edit_spending_limits,
                    outState);
        }

        @Override
        public void onClose() {
            if (navController == null) return;
            // Opens the set-alert screen with no arguments.
            navController.navigate(R.id.fragment_wallet_spending_limits_set_alert);
        }

    };

    /**
     * Runs from onResume, after onCreateView has assigned tridionConfig. Hosts that are not
     * toolbar activities keep their current title, and only a debug log is written.
     */
    private void updateTitle() {
        if ((getActivity() instanceof BaseToolbarActivity)) {
            ((BaseToolbarActivity) getActivity()).setToolbarTitle(tridionConfig.getWalletSpendingLimitTitle());
        } else {
            Timber.d("onCreateView: walletActivityListener is null, and was not set in onAttach. Title not updated...");
        }
    }
}

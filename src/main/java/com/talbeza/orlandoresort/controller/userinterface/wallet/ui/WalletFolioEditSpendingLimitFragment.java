/*
 * Lets the guest set a spending limit for one travel party member. onCreateView unwraps the member
 * from the arguments and adds one SpendingLimitEditViewModel row to the list. When the guest
 * confirms, the listener calls onSpendingLimitAction, which chooses no limit, the typed amount, or
 * zero. It then sends a SetSpendingLimitRequest unless one is already loading. On a success that
 * carries a travel party, handleSetLimitResponse shows a success dialog, saves the updated party
 * for the previous destination and navigates up; any other response shows the error dialog.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment;
import com.talbeza.orlandoresort.controller.userinterface.SavedStateHelper;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.global.UiUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletGuestCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.ListAdapterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.SpendingLimitEditViewModel;
import com.talbeza.orlandoresort.databinding.WalletFragmentBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.SetSpendingLimitRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.SetSpendingLimitResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioResult;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTravelPartyMember;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import org.parceler.Parcels;

import timber.log.Timber;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Folio adjust spending limit.
 */

public class WalletFolioEditSpendingLimitFragment extends BottomNavChildFragment {

    /**
     * Static, so the value is shared by all instances; it is replaced only when onCreateView finds
     * arguments.
     */
    private static WalletTravelPartyMember travelPartyMember;

    private NavController navController;
    private ListAdapterViewModel viewModel;
    private LoadingViewModel progressHelper;
    /**
     * Restored in onCreate and written in onSaveInstanceState under the same key.
     */
    private boolean showFolio;

    private TridionConfig config;

    /**
     * The outer-class qualifier is used because the listener is itself an
     * AbstractWalletQrCallbackFragment subclass, so an unqualified name could resolve to its own
     * inherited member instead of this fragment's.
     */
    WalletGuestCallback listener = new AbstractWalletQrCallbackFragment() {
        @Override
        public void onGuestSelected(final SpendingLimitEditViewModel viewModel) {
            WalletUtils2.trackEditSpendingLimitsConfirmClick(WalletFolioEditSpendingLimitFragment.this.analyticsTracker);
            WalletFolioEditSpendingLimitFragment.this.onSpendingLimitAction(viewModel);
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        // First creation starts with false; a recreation restores the saved value.
        if (null == savedInstanceState) {
            showFolio = false;
        } else {
            showFolio = savedInstanceState.getBoolean("KEY_STATE_SHOW_FOLIO");
        }

    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        navController = NavHostFragment.findNavController(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, the static member keeps whatever value it last held.
            travelPartyMember = Parcels.unwrap(arguments.getParcelable("BUNDLE_EDIT_SPENDING_LIMIT"));
        }

        WalletFragmentBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_wallet_edit_spending_limits, container, false);

        config = CartInventoryErrors.getTridionConfig();
        WalletUtils2.trackCrmAccount("Spending Limits - Set A Limit", analyticsTracker);
        progressHelper = new LoadingViewModel();
        viewModel = new ListAdapterViewModel(config, listener);
        binding.setWalletViewModel(viewModel);
        binding.setCommonViewModel(progressHelper);

        // Despite its name, this only adds the edit row; no request is sent until the guest
        // confirms.
        submitSpendingLimit();

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");

        outState.putBoolean("KEY_STATE_SHOW_FOLIO", showFolio);
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        // Loading is cleared for any response, so onSpendingLimitAction will accept a new
        // submission afterwards.
        progressHelper.setLoading(false);
        if (response instanceof SetSpendingLimitResponse) {
            handleSetLimitResponse((SetSpendingLimitResponse) response);
        }
    }

    /**
     * Fallback request with a zero limit and noLimit false. It is used for an unknown option, or
     * when the typed amount is missing, fails to parse, or equals zero.
     */
    private SetSpendingLimitRequest buildRequest(@NonNull SpendingLimitEditViewModel viewModel) {
        return new SetSpendingLimitRequest.Builder(this)
                .setSpendingLimit(BigInteger.ZERO)
                .setSequenceId(viewModel.getMember().getSequenceId())
                .setNoLimit(false)
                .build();
    }

    private void showErrorDialog() {
        new AlertDialogFragment.Builder(getContext())
                .setText(config.getEr95())
                .setIconRes(1)
                .setCancelable(true)
                .show();
    }

    private void handleSetLimitResponse(@NonNull SetSpendingLimitResponse response) {
        // Success needs an HTTP success status and a result with a travel party. For example, a
        // successful status with a null result still falls through to the error dialog.
        if (response.isHttpStatusCodeSuccess()) {
            WalletFolioResult result = response.getWalletFolioResult();
            if (result != null && result.getTravelParty() != null) {
                new AlertDialogFragment.Builder(getContext())
                        .setText(config.getSu18())
                        .setIconRes(0)
                        .setCancelable(true)
                        .show();
                if (null != navController) {
                    // The updated party is stored under this key on the nav controller so the
                    // screen reached by navigateUp can read it.
                    SavedStateHelper.setSavedValue(navController, "KEY_SAVED_STATE_TPM_LIST",
                            result.getTravelParty());
                    navController.navigateUp();
                }

                // Returning here skips the error dialog below.
                return;
            }
        }

        showErrorDialog();
    }

    private void submitSpendingLimit() {
        SpendingLimitEditViewModel viewModel = new SpendingLimitEditViewModel(travelPartyMember);
        this.viewModel.addItem(viewModel);
    }

    private void onSpendingLimitAction(@NonNull SpendingLimitEditViewModel viewModel) {
        trackConfirmSpending();
        SetSpendingLimitRequest request;
        // The keyboard is closed before the request is built so the typed amount is final.
        UiUtils.closeKeyboard(getView());
        // The limit case has no break when the amount is null or zero, so control falls into
        // default. For example, typing "0" sends the zero-limit fallback request.
        switch (viewModel.getSelectedOptionId()) {
            case R.id.item_view_edit_spending_limit_no_limit:
                // No limit sends the member's maximum limit with noLimit true.
                request = new SetSpendingLimitRequest.Builder(this)
                        .setSpendingLimit(WalletTravelPartyMember.getMaxLimit())
                        .setSequenceId(viewModel.getMember().getSequenceId())
                        .setNoLimit(true)
                        .build();
                break;
            case R.id.wallet_folio_item_spending_limit_limit:
                // For example, "250" parses to 250 and is sent as the limit with noLimit false.
                BigInteger limit =
                        CurrencyUtils.parseBigInteger(viewModel.getSpendingLimitText());

                if (limit != null && !limit.equals(BigInteger.ZERO)) {
                    request = new SetSpendingLimitRequest.Builder(this)
                            .setSpendingLimit(limit)
                            .setSequenceId(viewModel.getMember().getSequenceId())
                            .setNoLimit(false)
                            .build();
                    break;
                }
            default:
                request = buildRequest(viewModel);
                break;
        }

        // While a request is loading, another confirm tap is dropped, so only one request is in
        // flight at a time.
        if (request != null && !progressHelper.isLoading()) {
            progressHelper.setLoading(true);
            sendRequest(request);
        }
    }

    private void trackConfirmSpending(){
        // The extra data marks this page view as a form submission for the confirm-spending event.
        Map<String, String> extraData = new HashMap<>();
        extraData.put("event101", "Form Submission");
        extraData.put("event_name","CONFIRM SPENDING");
        analyticsTracker.trackPageView(
                "Sales",
                "Tickets",
                null,
                "My Wallet Landing",
                null,
                null,
                null,
                null,
                extraData,
                true,
                null
        );
    }
}

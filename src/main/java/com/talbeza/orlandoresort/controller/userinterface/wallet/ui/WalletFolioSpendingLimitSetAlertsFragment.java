/*
 * Lets the guest review and confirm the spending-limit alert setting for their email. On start it
 * loads the wallet folio and then the guest profile, because the summary row needs both the
 * profile email and the folio's alert; when both are already held it only redraws the summary.
 * Every request is gated by a shared LoadingViewModel flag that doubles as a throttle. Responses
 * return through handleNetworkResponse, which clears the flag and dispatches by response type.
 * Failed loads retry on one shared counter and end in an error dialog plus navigating up; editing
 * the email opens the contact-info activity and reloads the profile on return.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountUpdateContactInfoActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletNavigationCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PassAdapterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.SpendingLimitAlertViewModel;
import com.talbeza.orlandoresort.databinding.WalletListBinding;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.SpendingAlertsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.WalletFolioRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.SetSpendingLimitAlertResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioResult;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * This fragment is used to set the spending limit alert setting.
 */
public class WalletFolioSpendingLimitSetAlertsFragment extends BottomNavChildFragment {

    /**
     * Holds the single summary row, cleared and refilled each time showAlertsSummary runs.
     */
    private PassAdapterViewModel alertsListViewModel;
    /**
     * Kept so submitAlerts can read the enabled state the guest chose.
     */
    private SpendingLimitAlertViewModel alertsSummaryModel;

    private LoadingViewModel loadingViewModel;
    private TridionConfig tridionConfig;

    /**
     * This and walletFolioResult persist for the life of the fragment instance, so coming back to
     * the screen redraws from them without any network call.
     */
    private GuestProfile guestProfile;
    private WalletFolioResult walletFolioResult;
    /**
     * Only saved, restored, logged and reset on failure here.
     */
    private boolean showFolio;
    /**
     * Shared by the folio and profile loads, and reset to zero on either success or after giving
     * up.
     */
    private int retryCount = 0;
    private NavController navController;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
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
        navController = NavHostFragment.findNavController(this);
        WalletListBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_view_wallet_spending_limits_set_alerts,
                container,
                false);

        tridionConfig = CartInventoryErrors.getTridionConfig();
        binding.setTridionConfig(tridionConfig);
        WalletUtils2.trackCrmAccount("Spending Limits - Set Alerts", analyticsTracker);

        loadingViewModel = new LoadingViewModel();
        alertsListViewModel = new PassAdapterViewModel(tridionConfig, callbacks);
        binding.setWalletViewModel(alertsListViewModel);
        binding.setCommonViewModel(loadingViewModel);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("onStart:");
        // Three cases: with both loaded the summary is drawn; a missing folio starts the folio
        // load, which itself chains to the profile; otherwise only the profile is missing.
        if (walletFolioResult != null && guestProfile != null) {
            // We already have wallet and guest profile
            showAlertsSummary();
        } else if (walletFolioResult == null) {
            requestWalletFolio();
        } else {
            requestGuestProfile();
        }
        Timber.d("Call in Progress: " + loadingViewModel.isLoading() + " Show Folio: " + showFolio);
    }

    /**
     * The callback for when a network request has completed.
     *
     * @param apiResponse The returned ApiResponse.
     */
    @Override
    public void handleNetworkResponse(ApiResponse apiResponse) {
        super.handleNetworkResponse(apiResponse);
        // Cleared before dispatch because the request methods skip sending while loading is set.
        // Without this, the profile request chained from the folio handler, and every retry, would
        // be dropped.
        loadingViewModel.setLoading(false);

        // Responses of any other type only clear the loading flag here.
        if (apiResponse instanceof WalletFolioResponse) {
            handleWalletFolioResponse(apiResponse);
        }
        if (apiResponse instanceof GuestProfileResponse) {
            handleGuestProfileResponse(apiResponse);
        }
        if (apiResponse instanceof SetSpendingLimitAlertResponse) {
            handleSetAlertsResponse(apiResponse);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }

    WalletNavigationCallback callbacks = new WalletNavigationCallback() {
        @Override
        public void onContinue() {
            Context context = getContext();
            // Request code 1003 is matched in onActivityResult to reload the profile after the
            // contact details are edited.
            startActivityForResult(AccountUpdateContactInfoActivity.createIntent(context, guestProfile), 1003);
        }

        @Override
        public void onCancelled() {
            // Records the confirm click and then submits the current alert setting.
            WalletUtils2.trackSetAlertsConfirmClick("Set Alerts", analyticsTracker);
            submitAlerts();
        }
    };

    private void retryGuestProfile() {
        // Pre-increment: the first failure makes the count 1 and the second makes it 2, both under
        // 3, so two retries are sent; the third failure reaches 3 and gives up.
        if (++retryCount < 3) {
            requestGuestProfile();
        } else {
            showRetryFailure();
        }
    }

    private void retryWalletFolio() {
        // Same three-attempt limit as the profile load, counted on the same field.
        if (++retryCount < 3) {
            requestWalletFolio();
        } else {
            showRetryFailure();
        }
    }

    private void handleGuestProfileResponse(ApiResponse apiResponse) {
        if (apiResponse.isHttpStatusCodeSuccess()) {
            GuestProfileResponse guestProfileResponse = ((GuestProfileResponse) apiResponse);
            // A successful HTTP status with no result counts as a failure and goes to the retry
            // path.
            if (guestProfileResponse.getResult() != null) {
                // success
                retryCount = 0;
                guestProfile = guestProfileResponse.getResult().getGuestProfile();
                showAlertsSummary();
                return;
            }
        }

        retryGuestProfile();
    }

    private void handleWalletFolioResponse(ApiResponse apiResponse) {
        if (apiResponse.isHttpStatusCodeSuccess()) {
            WalletFolioResponse walletFolioResponse = ((WalletFolioResponse) apiResponse);
            if (walletFolioResponse.getWalletFolioResult() != null) {
                // success
                retryCount = 0;
                walletFolioResult = walletFolioResponse.getWalletFolioResult();

                // We have Wallet data now query the guest profile information - email is needed
                requestGuestProfile();
                return;
            }
        }
        retryWalletFolio();
    }

    private void handleSetAlertsResponse(ApiResponse apiResponse) {
        // On success a confirmation is shown and the screen pops. On failure an error text is
        // shown and the guest stays on the screen to try again.
        if (apiResponse.isHttpStatusCodeSuccess()) {
            new AlertDialogFragment.Builder(getContext())
                    .setText(tridionConfig.getSu19())
                    .setIconRes(0)
                    .setCancelable(true).show();
            if (navController != null) {
                navController.navigateUp();
            }
        } else {
            new AlertDialogFragment.Builder(getContext())
                    .setText(tridionConfig.getEr93())
                    .setIconRes(1)
                    .setCancelable(true).show();
        }
    }

    private void showRetryFailure() {
        // Resetting lets a later visit start with a full retry budget.
        retryCount = 0;
        showFolio = false;
        new AlertDialogFragment.Builder(getContext()).setText(tridionConfig.getEr71()).setIconRes(1).setCancelable(true).show();
        if (navController != null) {
            navController.navigateUp();
        }
    }

    private void showAlertsSummary() {
        alertsListViewModel.clearItems();
        // Reached only after both guestProfile and walletFolioResult have been assigned from
        // successful responses. The profile email and the folio's alert email are passed as
        // separate values.
        alertsSummaryModel = new SpendingLimitAlertViewModel(tridionConfig.getWalletSpendingLimitSetAlertsMessage(),
                                                             tridionConfig.getWalletGeneralEmail(),
                                                             tridionConfig.getWalletGeneralEdit(),
                                                             guestProfile.getEmail(),
                                                             tridionConfig.getGeneralConfirm(),
                                                             walletFolioResult.getAlert().getEmail());
        alertsListViewModel.addItem(alertsSummaryModel);
    }

    private void requestGuestProfile() {
        // Throttle duplicate requests.
        if (!loadingViewModel.isLoading()) {
            loadingViewModel.setLoading(true);
            CreateGuestProfileRequest guestProfileRequest =
                    new CreateGuestProfileRequest.Builder(this)
                            .build();
            sendRequest(guestProfileRequest);
            Timber.d("Call in Progress: " + loadingViewModel.isLoading() + " Show Folio: " + showFolio);
        }
    }

    private void requestWalletFolio() {
        // Same throttle as the profile request, written as an early return.
        if (loadingViewModel.isLoading()) {
            return;
        }

        loadingViewModel.setLoading(true);
        WalletFolioRequest request = new WalletFolioRequest.WalletFolioRequestBuilder(this).build();
        sendRequest(request);
    }

    private void submitAlerts() {
        if (!loadingViewModel.isLoading()) {
            loadingViewModel.setLoading(true);
            boolean isAlertEnabled = false;
            // Falls back to disabled when the summary was never built.
            if (alertsSummaryModel != null) {
                isAlertEnabled = alertsSummaryModel.isEnabled();
            }
            trackConfirmAlertClick();
            // Sent with reload off; its result is handled by handleSetAlertsResponse.
            sendRequest(new SpendingAlertsRequest.SpendingAlertsRequestBuilder(this)
                                .setEnabled(isAlertEnabled)
                                .setReload(false)
                                .build());
            NetworkUtils.startNetworkService(getContext());
            trackSetAlertsClick();
            Timber.d("Call in Progress: " + loadingViewModel.isLoading() + " Show Folio: " + showFolio);
        }
    }

    /**
     * Fires after the request is sent, while trackConfirmAlertClick fires before it. Both report a
     * form-submission event on the wallet landing page with different event names.
     */
    private void trackSetAlertsClick() {
        Map<String, String> map = new HashMap<>();
        map.put("event101", "Form Submission");
        map.put("event_name", "SET ALERTS");
        analyticsTracker.trackPageView("Sales", "Tickets", null, "My Wallet Landing", null, null, null, null, map, true, null);
    }

    private void trackConfirmAlertClick() {
        Map<String, String> map = new HashMap<>();
        map.put("event101", "Form Submission");
        map.put("event_name", "CONFIRM ALERT");
        analyticsTracker.trackPageView("Sales", "Tickets", null, "My Wallet Landing", null, null, null, null, map, true, null);
    }

    private void updateTitle() {
        if ((getActivity() instanceof BaseToolbarActivity)) {
            ((BaseToolbarActivity) getActivity()).setToolbarTitle(tridionConfig.getWalletSpendingLimitSetAlertsTitle());
        } else {
            Timber.w("onCreateView: getActivity() was not an instanceof GlobalBaseActivity. Title not updated...");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return reloads the profile. The loading throttle still applies, so a
        // request already in flight turns this into a no-op.
        if ((requestCode == 1003) && (resultCode == Activity.RESULT_OK)) {
            requestGuestProfile();
        }
    }
}

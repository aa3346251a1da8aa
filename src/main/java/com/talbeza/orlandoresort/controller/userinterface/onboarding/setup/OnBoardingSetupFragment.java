/*
 * Shows three setup steps (tickets linked, payment, PIN) through a SetupViewModel bound to
 * fragment_on_boarding_setup, starting from the OnboardingAvailability in the fragment arguments.
 * Tapping an unchecked step starts another activity for a result with request code 1000 to 1003.
 * onActivityResult then updates progressState and checks the matching view-model item. Tapping a
 * checked step opens the wallet and finishes the host activity. Footer actions are forwarded to
 * OnBoardingSetupActivity.onStepResult.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingIntents;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletActivity;
import com.talbeza.orlandoresort.databinding.OnboardingSetupBinding2;
import com.talbeza.orlandoresort.model.state.onboarding.OnboardingAvailability;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;

import timber.log.Timber;

public class OnBoardingSetupFragment extends BaseFragment {

    /**
     * Read from the arguments in onCreateView and given to the view model; onActivityResult
     * changes its flags as steps complete.
     */
    private OnboardingAvailability progressState;

    private SetupViewModel viewModel;

    /**
     * Both listeners are method references bound when the fragment is constructed, so they are
     * ready before onCreateView hands them to the binding and view model.
     */
    private FooterListener footerListener = (this::onFooterAction);

    private SetupItem.SetupItemListener stepListener = (this::onStepAction);

    /**
     * Called only when there is no saved state, so recreating the view does not record a second
     * page view.
     */
    private void trackScreenView() {
        analyticsTracker.trackPageView("CRM",
                "Account",
                "Tutorial",
                null,
                "Resort Wide",
                "Onboarding Account Setup Progress",
                null,
                null,
                null,
                false,
                "Onboarding Account Setup Progress");
    }

    /**
     * The instanceof check also fails when there is no host activity, so the action is dropped
     * instead of throwing.
     */
    private void onFooterAction(int type) {
        if (getLifecycleActivity() instanceof OnBoardingSetupActivity) {
            ((OnBoardingSetupActivity) getLifecycleActivity()).onStepResult(type);
        }
    }

    /**
     * Switches on getBadgeRes, which SetupStepFactory fills with the step type 0, 1 or 2. An
     * unchecked step starts its flow and returns early. A checked step reaches
     * openWalletAndFinish. An unknown type only logs and returns.
     */
    private void onStepAction(SetupItem item) {

        switch (item.getBadgeRes()) {
            case 0:
                AnalyticsHelper.trackClick("Onboarding Account Setup Progress",
                        "Onboarding Account Setup - Tickets Linked", analyticsTracker);

                if (!item.isChecked() && getLifecycleActivity() != null) {
                    Intent intent = OnBoardingIntents.createTypedIntent(getLifecycleActivity(),
                            12,
                            1);
                    // Request code 1003 is answered in onActivityResult by setting the
                    // entitlements flag and checking item 0.
                    startActivityForResult(intent, 1003);
                    return;
                }

                if (getLifecycleActivity() == null) {
                    return;
                }
                break;

            case 1:
                AnalyticsHelper.trackClick("Onboarding Account Setup Progress",
                        "Onboarding Account Setup - Payments Setup", analyticsTracker);

                if (!item.isChecked() && getLifecycleActivity() != null) {
                    startSetupFlow(getLifecycleActivity());
                    return;
                }
                break;
            case 2:
                AnalyticsHelper.trackClick("Onboarding Account Setup Progress",
                        "Onboarding Account Setup - PIN on Profile", analyticsTracker);

                if (!item.isChecked() && getLifecycleActivity() != null) {
                    Intent intent = OnBoardingIntents.createTypedIntent(getLifecycleActivity(),
                            7,
                            1);

                    // Request code 1002 is answered in onActivityResult by setting the PIN flag
                    // and checking item 2.
                    startActivityForResult(intent, 1002);
                    return;
                }
                break;
            default:
                Timber.d("Unhandled OnBoardingSetupType detected");
                return;
        }

        openWalletAndFinish();
    }

    /**
     * Stores the state under the same key the activity uses; onCreateView reads it back from the
     * arguments.
     */
    public static OnBoardingSetupFragment newInstance(OnboardingAvailability state) {

        OnBoardingSetupFragment fragment = new OnBoardingSetupFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_ACCOUNT_PROGRESS_STATE_ON_BOARDING_STATE", state);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Volcano Bay flag chooses between unsupported-intent types 4 and 5 and between request
     * codes 1000 and 1001. Both also pass the current PIN flag. onActivityResult treats the two
     * codes the same way.
     */
    private void startSetupFlow(Context context) {
        Intent intent;
        int requestCode;

        if (progressState.getVolcanoBayTicketAvailable()) {

            intent = OnBoardingIntents.createUnsupportedIntent(
                    context,
                    4,
                    1,
                    progressState.getUniversalPinAvailable());

            requestCode = 1000;
        } else {
            intent = OnBoardingIntents.createUnsupportedIntent(
                    context,
                    5,
                    1,
                    progressState.getUniversalPinAvailable());

            requestCode = 1001;
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the wallet, then finishes the host unless it is already finishing.
     */
    private void openWalletAndFinish() {
        startActivity(WalletActivity.createIntent(getLifecycleActivity()));
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            getLifecycleActivity().finish();
        }
    }

    /**
     * Only RESULT_OK results change anything. For 1000 and 1001, payment is marked done. If the
     * PIN was not already set, it is taken from the boolean result extra, with a missing Intent or
     * extra counting as false. For example, PIN false before and an extra of true leaves items 1
     * and 2 both checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                case 1001:
                    progressState.setPaymentMethodAvailable(true);
                    viewModel.setItemChecked(1, true);

                    if (!progressState.getUniversalPinAvailable()) {

                        boolean pinAvailable = data != null && data.getBooleanExtra("KEY_ARGS_IS_PIN_AVAILABLE_RESULT", false);
                        progressState.setUniversalPinAvailable(pinAvailable);
                        viewModel.setItemChecked(2, pinAvailable);
                    }
                    break;
                case 1002:
                    progressState.setUniversalPinAvailable(true);
                    viewModel.setItemChecked(2, true);
                    break;
                case 1003:
                    progressState.setEntitlementsAvailable(true);
                    viewModel.setItemChecked(0, true);
                    break;
                default:
                    // Unknown request codes with RESULT_OK go to BaseFragment. Results that are
                    // not OK never reach it.
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Rebuilds progressState and the view model on every view creation, so the steps shown reflect
     * the arguments and whatever onActivityResult has written into that object since.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            trackScreenView();
        }

        Bundle args = getArguments();
        if (args == null) {
            progressState = new OnboardingAvailability();
        } else {
            progressState = args.getParcelable("ARG_ACCOUNT_PROGRESS_STATE_ON_BOARDING_STATE");
        }

        OnboardingSetupBinding2 binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_on_boarding_setup,
                container,
                false);

        viewModel = new SetupViewModel(stepListener, progressState, CartInventoryErrors.getTridionConfig());

        binding.setSetupHandler(viewModel);
        binding.setFooterCallback(footerListener);

        return binding.getRoot();
    }
}

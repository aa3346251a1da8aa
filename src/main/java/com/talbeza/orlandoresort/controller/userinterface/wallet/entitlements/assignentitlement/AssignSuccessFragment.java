/*
 * Shows the confirmation screen after an entitlement has been assigned to a guest. newInstance
 * stores the guest name in the fragment arguments, onCreate reads it back and records the step-4
 * scan event, and onCreateView binds the shared config, a name view model holding that name, and
 * the scan callback to the layout. Both callback actions log a click and close the host activity;
 * only finishing scanning reports RESULT_OK first.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.ScanFinishedCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.NameViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.databinding.AssignEntitlementBinding6;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;

public class AssignSuccessFragment extends BaseFragment {
    private String guestName;

    /**
     * Bound to the layout; both actions end the flow by finishing the activity and differ only in
     * the result they leave for the caller.
     */
    private ScanFinishedCallback callback = new ScanFinishedCallback() {
        @Override
        public void onScanMore() {
            AnalyticsHelper.trackClick("Step 4 - Entitlement Successfully Assigned",
                    "Scan Complete Scan More",
                    analyticsTracker);

            // The fragment may already be detached when the click arrives, in which case nothing
            // is finished.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        @Override
        public void onFinishedScanning() {
            AnalyticsHelper.trackClick("Step 4 - Entitlement Successfully Assigned",
                    "Scan Complete Finished Scanning",
                    analyticsTracker);

            if (getActivity() != null) {
                // Set before finish so the caller receives RESULT_OK; the scan-more path leaves
                // the activity's default RESULT_CANCELED, which lets the caller tell the two
                // choices apart.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    };

    /**
     * @param guestName name of the guest the entitlement was assigned to
     */
    public static AssignSuccessFragment newInstance(String guestName) {
        AssignSuccessFragment fragment = new AssignSuccessFragment();

        Bundle args = new Bundle();
        // The key must match the one read in onCreate; a null name is stored as is.
        args.putString("KEY_ARG_GUEST_NAME", guestName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments guestName stays null, and the view model then receives null in
        // onCreateView.
        if (getArguments() != null) {
            guestName = getArguments().getString("KEY_ARG_GUEST_NAME");
        }

        WalletUtils2.trackScanCrm("Step 4 - Entitlement Successfully Assigned", analyticsTracker);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AssignEntitlementBinding6 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assign_success, container, false);

        TridionConfig config = CartInventoryErrors.getTridionConfig();
        NameViewModel nameViewModel = new NameViewModel();

        binding.setConfig(config);
        binding.setViewModel(nameViewModel);
        binding.setCallback(callback);

        nameViewModel.setName(guestName);

        return binding.getRoot();
    }
}

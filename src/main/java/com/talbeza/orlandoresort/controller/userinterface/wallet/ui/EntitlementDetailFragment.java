/*
 * Shows one wallet entitlement by binding a WalletEntitlementModel to the entitlement details
 * layout, and sets the host's title to the config's wallet details label. The model travels
 * Parceler-wrapped in the argument Bundle built by newInstance, is unwrapped in onCreate and bound
 * in onCreateView.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletEntitlementModel;
import com.talbeza.orlandoresort.databinding.EntitlementDetailsBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import org.parceler.Parcels;

public class EntitlementDetailFragment extends BottomNavChildFragment {
    private WalletEntitlementModel entitlementModel;
    /**
     * Read when the fragment object is constructed, before onCreate runs.
     */
    private TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
    private static final String ARG_ENTITLEMENT_DATA_ITEM = "ARG_ENTITLEMENT_DATA_ITEM";

    /**
     * Returns only the argument Bundle, not a fragment; the caller must set it as this fragment's
     * arguments for onCreate to find the model.
     */
    public static Bundle newInstance(WalletEntitlementModel entitlementModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ENTITLEMENT_DATA_ITEM, Parcels.wrap(entitlementModel));
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, the model stays null and onCreateView binds null.
            entitlementModel = Parcels.unwrap(getArguments().getParcelable(ARG_ENTITLEMENT_DATA_ITEM));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EntitlementDetailsBinding binding = EntitlementDetailsBinding.inflate(inflater);
        binding.setViewModel(entitlementModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set in two places for two host types: here on each resume for a
        // BaseToolbarActivity host, and in onViewCreated through the bottom-nav view model for a
        // BottomNavActivity host.
        if(getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).setToolbarTitleWithLogoButton(tridionConfig.getMyWalletDetailsLabel());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() instanceof BottomNavActivity) {
            bottomNavActivityViewModel.setTitle(tridionConfig.getMyWalletDetailsLabel());
        }
    }
}

/*
 * Shows one entitlement's details and QR view in a data-bound layout. newInstance puts the ticket,
 * texts, logo ids, visibility values and expired flag into the arguments Bundle. onCreate copies
 * them back into fields, and onCreateView passes them in the same order to a
 * WalletEntitlementViewModel that the layout binds to. The WalletTicketCallback found in onAttach
 * is handed to the layout for its click handlers. Because all content lives in the arguments, the
 * system can rebuild the fragment with the same content.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTicketCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletEntitlementViewModel;
import com.talbeza.orlandoresort.databinding.WalletDetailBinding;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Entitlement details fragment
 */
public class WalletEntitlementDetailsQrFragment extends BaseFragment {

    /**
     * Each Bundle key is written once in newInstance and read once in onCreate, so a renamed key
     * must be changed in both places.
     */
    private static final String KEY_ARG_TRAVEL_PARTY_MEMBER_TICKET = "KEY_ARG_TRAVEL_PARTY_MEMBER_TICKET";
    private static final String KEY_ARG_ENTITLEMENT_NAME = "KEY_ARG_ENTITLEMENT_NAME";
    private static final String KEY_ARG_PHOTO_ID_TEXT= "KEY_ARG_PHOTO_ID_TEXT";
    private static final String KEY_ARG_DETAILS_LABEL= "KEY_ARG_DETAILS_LABEL";
    private static final String KEY_ARG_FIRST_LOGO_ID= "KEY_ARG_FIRST_LOGO_ID";
    private static final String KEY_ARG_SECOND_LOGO_ID= "KEY_ARG_SECOND_LOGO_ID";
    private static final String KEY_ARG_THIRD_LOGO_ID= "KEY_ARG_THIRD_LOGO_ID";
    private static final String KEY_ARG_FIRST_PLUS_VISIBILITY_ID = "KEY_ARG_FIRST_PLUS_VISIBILITY_ID";
    private static final String KEY_ARG_SECOND_PLUS_VISIBILITY_ID = "KEY_ARG_SECOND_PLUS_VISIBILITY_ID";
    private static final String KEY_ARG_FIRST_OR_VISIBILITY_ID = "KEY_ARG_FIRST_OR_VISIBILITY_ID";
    private static final String KEY_ARG_SECOND_OR_VISIBILITY_ID = "KEY_ARG_SECOND_OR_VISIBILITY_ID";
    private static final String KEY_ARG_IS_EXPIRED = "KEY_ARG_IS_EXPIRED";

    /**
     * Host ticket callback; it stays null when neither the activity nor the parent fragment
     * implements it, and it is passed to the binding as it is.
     */
    private WalletTicketCallback qrCallback;
    private TravelPartyMemberTicketsItem ticket;
    private String entitlementName;
    private String photoIdText;
    private String detailsLabel;
    /**
     * These ids and the visibility values below are passed unchanged to
     * WalletEntitlementViewModel; this class does not interpret them.
     */
    private int firstLogoId;
    private int secondLogoId;
    private int thirdLogoId;
    private int firstPlusVisibilityId;
    private int secondPlusVisibilityId;
    private int firstOrVisibilityId;
    private int secondOrVisibilityId;
    private boolean expired;

    /**
     * Factory for the entitlement details QR fragment.
     *
     * @param ticket        the travel party member ticket entitlement
     * @param entitlementName  name of the entitlement
     * @param photoIdText      photo id text
     * @param detailsLabel     details label
     * @param firstLogoId      the first logo id
     * @param thirdLogoId      the third logo id
     * @param secondLogoId     the second logo id
     * @param firstPlusVisibilityId    the first plus visibility value
     * @param secondPlusVisibilityId   the second plus visibility value
     * @param firstOrVisibilityId      the first or visibility value
     * @param secondOrVisibilityId     the second or visibility value
     * @param expired          whether the entitlement is expired
     * @return the desired fragment
     */
    public static WalletEntitlementDetailsQrFragment newInstance(
            TravelPartyMemberTicketsItem ticket,
            String entitlementName,
            String photoIdText,
            String detailsLabel,
            int firstLogoId,
            int secondLogoId,
            int thirdLogoId,
            int firstPlusVisibilityId,
            int secondPlusVisibilityId,
            int firstOrVisibilityId,
            int secondOrVisibilityId,
            boolean expired
    ) {
        WalletEntitlementDetailsQrFragment walletFragment = new WalletEntitlementDetailsQrFragment();
        Bundle args = new Bundle();
        // The ticket is wrapped with Parceler because the Bundle takes only Parcelable values
        // here; onCreate unwraps it.
        args.putParcelable(KEY_ARG_TRAVEL_PARTY_MEMBER_TICKET, Parcels.wrap(ticket));
        args.putString(KEY_ARG_ENTITLEMENT_NAME, entitlementName);
        args.putString(KEY_ARG_PHOTO_ID_TEXT, photoIdText);
        args.putString(KEY_ARG_DETAILS_LABEL, detailsLabel);
        args.putInt(KEY_ARG_FIRST_LOGO_ID, firstLogoId);
        args.putInt(KEY_ARG_SECOND_LOGO_ID, secondLogoId);
        args.putInt(KEY_ARG_THIRD_LOGO_ID, thirdLogoId);
        args.putInt(KEY_ARG_FIRST_PLUS_VISIBILITY_ID, firstPlusVisibilityId);
        args.putInt(KEY_ARG_SECOND_PLUS_VISIBILITY_ID, secondPlusVisibilityId);
        args.putInt(KEY_ARG_FIRST_OR_VISIBILITY_ID, firstOrVisibilityId);
        args.putInt(KEY_ARG_SECOND_OR_VISIBILITY_ID, secondOrVisibilityId);
        args.putBoolean(KEY_ARG_IS_EXPIRED, expired);
        walletFragment.setArguments(args);
        return walletFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent activity or fragment is expected to implement WalletTicketCallback.
        if (getActivity() != null && getActivity() instanceof WalletTicketCallback) {
            qrCallback = (WalletTicketCallback) getActivity();
        } else if (getParentFragment() != null && getParentFragment() instanceof WalletTicketCallback) {
            qrCallback = (WalletTicketCallback) getParentFragment();
        } else {
            Timber.d("Neither parent fragment nor activity is an instance of WalletEntitlementDetailsQrViewCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load arguments into member variables
        Bundle args = getArguments();
        // With no arguments, every field keeps its default: null ticket and strings, zero ids and
        // not expired. The null ticket then leaves onCreateView without a view model.
        if (args != null) {
            ticket = Parcels.unwrap(args.getParcelable(KEY_ARG_TRAVEL_PARTY_MEMBER_TICKET));
            entitlementName = args.getString(KEY_ARG_ENTITLEMENT_NAME);
            photoIdText = args.getString(KEY_ARG_PHOTO_ID_TEXT);
            detailsLabel = args.getString(KEY_ARG_DETAILS_LABEL);
            // getInt returns 0 for a missing key, so an absent value reads as 0 rather than
            // failing.
            firstLogoId = args.getInt(KEY_ARG_FIRST_LOGO_ID);
            secondLogoId = args.getInt(KEY_ARG_SECOND_LOGO_ID);
            thirdLogoId = args.getInt(KEY_ARG_THIRD_LOGO_ID);
            firstPlusVisibilityId = args.getInt(KEY_ARG_FIRST_PLUS_VISIBILITY_ID);
            secondPlusVisibilityId = args.getInt(KEY_ARG_SECOND_PLUS_VISIBILITY_ID);
            firstOrVisibilityId = args.getInt(KEY_ARG_FIRST_OR_VISIBILITY_ID);
            secondOrVisibilityId = args.getInt(KEY_ARG_SECOND_OR_VISIBILITY_ID);
            expired = args.getBoolean(KEY_ARG_IS_EXPIRED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WalletDetailBinding walletDetailBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_wallet_entitlement_details_qr_code_view,
                container,
                false
        );

        // Both checks guard the view model constructor; without a ticket, the layout is shown with
        // no view model bound.
        if (getContext() != null && ticket != null) {
            WalletEntitlementViewModel viewModel = new WalletEntitlementViewModel(getContext(),
                    ticket,
                    entitlementName,
                    photoIdText,
                    detailsLabel,
                    firstLogoId,
                    secondLogoId,
                    thirdLogoId,
                    firstPlusVisibilityId,
                    secondPlusVisibilityId,
                    firstOrVisibilityId,
                    secondOrVisibilityId,
                    expired
            );

            walletDetailBinding.setWalletViewModel(
                    viewModel
            );
        }

        // Set even when no view model was bound and even if qrCallback is null, in which case the
        // layout's click handlers have no target.
        walletDetailBinding.setWalletCallbacks(qrCallback);

        return walletDetailBinding.getRoot();
    }
}

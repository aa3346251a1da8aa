package com.talbeza.orlandoresort.controller.userinterface.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.solranex.uprnetworking.response.ApiResponse;
import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;
import com.talbeza.orlandoresort.controller.userinterface.account.address.ProfileAddressListActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.ViewProfileBinding;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Address;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in guest's profile, loaded from the commerce platform each time the screen shows:
 * contact details (opening their edit), the saved addresses (opening their list), the contact
 * preferences, and sign out. Signing out tells the unified profile and ends the screen with
 * RESULT_OK.
 */
public class AccountScreen extends NetworkFragment implements AccountItemViewModel.AccountActionHandler {

    static final String ROW_CONTACT = "contact";
    static final String ROW_ADDRESSES = "addresses";
    static final String ROW_PREFERENCES = "preferences";
    static final String ROW_SIGN_OUT = "signOut";

    UnifiedProfileListener unifiedProfile;

    private ViewProfileBinding binding;

    private AccountViewModel viewModel;

    private GuestProfile profile;

    public static AccountScreen newInstance() {
        return new AccountScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponentHolder.getInstance(context).getComponent().injectAccountScreen(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_profile, container, false);
        viewModel = new AccountViewModel(this);
        binding.setTridionConfig(CartInventoryErrors.getTridionConfig());
        binding.setAccountViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setRows(buildRows(CartInventoryErrors.getTridionConfig()));
        if (unifiedProfile != null) {
            unifiedProfile.onRefresh();
        }
        sendRequest(new CreateGuestProfileRequest.Builder(this).build());
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        if (response instanceof GuestProfileResponse && ((GuestProfileResponse) response).getResult() != null) {
            profile = ((GuestProfileResponse) response).getResult().getGuestProfile();
            viewModel.setRows(buildRows(CartInventoryErrors.getTridionConfig()));
        }
    }

    List<AccountItemViewModel> buildRows(TridionConfig labels) {
        List<AccountItemViewModel> rows = new ArrayList<>();

        AccountItemViewModel contact = new AccountItemViewModel(ROW_CONTACT, labels.getContactInformationTitle(), 0, labels.getEditLabel());
        contact.setValueText(AccountState.getGuestFullName());
        contact.setDetailText(AccountState.getGuestEmail());
        if (profile != null && profile.getContact() != null) {
            contact.setCaptionText(AccountUtils.formatPhoneNumber(profile.getContact().getMobilePhone()));
        }
        rows.add(contact);

        AccountItemViewModel addresses = new AccountItemViewModel(ROW_ADDRESSES, getString(R.string.account_addresses), 0, labels.getEditLabel());
        Address primary = AccountState.getPrimaryAddress();
        if (primary != null) {
            addresses.setValueText(primary.getAddressLine1());
            addresses.setDetailText(AccountUtils.formatCityStateZip(primary));
        }
        rows.add(addresses);

        rows.add(new AccountItemViewModel(ROW_PREFERENCES, uprContentProvider.getString("com.solranex.comm_pref.title"), 0, labels.getEditLabel()));

        rows.add(new AccountItemViewModel(ROW_SIGN_OUT, null, 0, getString(R.string.account_sign_out)));
        return rows;
    }

    @Override
    public void onAccountSelected(String accountId) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (ROW_CONTACT.equals(accountId)) {
            startActivity(AccountUpdateContactInfoActivity.createIntent(activity, profile));
        } else if (ROW_ADDRESSES.equals(accountId)) {
            startActivity(new Intent(activity, ProfileAddressListActivity.class));
        } else if (ROW_PREFERENCES.equals(accountId)) {
            startActivity(UpdatePreferencesActivity.createIntent(activity));
        } else if (ROW_SIGN_OUT.equals(accountId)) {
            AccountLoginService.signOut(activity);
            if (unifiedProfile != null) {
                unifiedProfile.onSignOut();
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}

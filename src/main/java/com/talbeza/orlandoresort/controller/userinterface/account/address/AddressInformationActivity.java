package com.talbeza.orlandoresort.controller.userinterface.account.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Checkable;

import androidx.databinding.DataBindingUtil;

import com.solranex.uprnetworking.response.ApiResponse;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.databinding.AddressFormBinding3;
import com.talbeza.orlandoresort.model.state.country_state.CountryStateProvider;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Address;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.AddGuestAddressRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.UpdateGuestAddressRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestAddressResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.UpdateGuestAddressResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

/**
 * Adds an address to the guest's profile, or edits a saved one (its id in the arguments, see
 * {@link #createArgsBundle}). A saved address ends the screen with result {@link #RESULT_ADDRESS_SAVED}
 * and the address id and the address type ("B" billing, "S" shipping) the caller passed.
 */
public class AddressInformationActivity extends BaseNetworkActivity {

    public static final int RESULT_ADDRESS_SAVED = 2;
    public static final String KEY_ARG_ADDRESS_ID = "KEY_ARG_ADDRESS_INFO_ADDRESS_ID";
    public static final String KEY_ARG_ADDRESS_TYPE = "KEY_ARG_ADDRESS_INFO_ADDRESS_TYPE";
    static final String KEY_ARG_SOURCE_ID = "KEY_ARG_ADDRESS_INFO_SOURCE_ID";
    static final String KEY_ARG_SAVED_CARD = "KEY_ARG_ADDRESS_INFO_SAVED_CARD";

    private AddressFormBinding3 binding;
    private AddressCallback model;
    private Address savedAddress;

    /**
     * @param sourceId          the calling screen's source id
     * @param addressId         the saved address to edit, or null for a new one
     * @param savedCardSelected whether the address belongs to a saved card being paid with: the
     *                          primary-address switch then stays hidden
     */
    public static Bundle createArgsBundle(String sourceId, String addressId, boolean savedCardSelected) {
        Bundle args = new Bundle();
        args.putString(KEY_ARG_SOURCE_ID, sourceId);
        args.putString(KEY_ARG_ADDRESS_ID, addressId);
        args.putBoolean(KEY_ARG_SAVED_CARD, savedCardSelected);
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_information);
        CountryStateOptions options = new CountryStateOptions(CountryStateProvider.getCountryRepository().getAll(),
                CountryStateProvider.getStateRepository().getAll());
        String addressId = getIntent().getStringExtra(KEY_ARG_ADDRESS_ID);
        boolean savedCard = getIntent().getBooleanExtra(KEY_ARG_SAVED_CARD, false);

        model = new AddressCallback(new AddressViewModel(options), TextUtils.isEmpty(addressId), !savedCard) {
            @Override
            public void onIconClick() {
                new AlertDialogFragment.Builder(AddressInformationActivity.this)
                        .setText(config.getPrimaryAddressSwitchLabel())
                        .setIconRes(3)
                        .setCancelable(true)
                        .show();
            }

            @Override
            public void onToggleClick(View view) {
                boolean primary = ((Checkable) view).isChecked();
                getAddressItem().setPrimary(primary);
                setChecked(primary);
            }
        };
        model.setSwitchEnabled(true);
        binding.setTridionConfig(config);
        binding.setCheckoutViewModel(options);
        binding.setAddress(model);
        binding.submitButton.setOnClickListener(v -> submit());
        setToolbarTitle(model.isAddNewAddress() ? config.getAddAddressLabel() : config.getContactInformationUpdateLabel());

        if (!model.isAddNewAddress()) {
            setLoading(true);
            sendRequest(new CreateGuestProfileRequest.Builder(this).build());
        }
    }

    private void setLoading(boolean loading) {
        model.setShowLoading(loading);
        model.setCreateNewFlow(!loading);
    }

    private void submit() {
        AddressViewModel address = model.getAddressItem();
        if (!address.areAllFieldsValid()) {
            showError(CartInventoryErrors.getTridionConfig().getRequiredFieldsLabel());
            return;
        }
        if (model.isAddNewAddress()) {
            setLoading(sendRequest(new AddGuestAddressRequest.Builder(this)
                    .setNewAddress(address.toNewGuestRequest())
                    .build()));
        } else {
            UpdateGuestAddressRequest request = new UpdateGuestAddressRequest.UpdateGuestAddressRequestBuilder(this,
                    new AddressViewModel(savedAddress, address.getCheckoutRepository()).toNewGuestRequest(),
                    address.toNewGuestRequest()).build();
            if (request != null) {
                setLoading(sendRequest(request));
            }
        }
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        setLoading(false);
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        if (response instanceof GuestProfileResponse) {
            GuestProfileResponse profileResponse = (GuestProfileResponse) response;
            GuestProfile profile = profileResponse.getResult() != null ? profileResponse.getResult().getGuestProfile() : null;
            savedAddress = findAddress(profile, getIntent().getStringExtra(KEY_ARG_ADDRESS_ID));
            if (savedAddress == null) {
                showError(config.getEr82());
                return;
            }
            AddressViewModel address = model.getAddressItem();
            address.copyFrom(new AddressViewModel(savedAddress, address.getCheckoutRepository()));
            model.setChecked(address.isPrimary());
        } else if (response instanceof GuestAddressResponse || response instanceof UpdateGuestAddressResponse) {
            if (!response.isHttpStatusCodeSuccess()) {
                showError(config.getEr85());
                return;
            }
            String addressId = response instanceof GuestAddressResponse
                    ? ((GuestAddressResponse) response).getAddressId()
                    : ((UpdateGuestAddressResponse) response).getAddressId();
            Intent data = new Intent()
                    .putExtra(KEY_ARG_ADDRESS_ID, addressId)
                    .putExtra(KEY_ARG_ADDRESS_TYPE, getIntent().getStringExtra(KEY_ARG_ADDRESS_TYPE));
            setResult(RESULT_ADDRESS_SAVED, data);
            finish();
        }
    }

    private static Address findAddress(GuestProfile profile, String addressId) {
        if (profile == null || profile.getAddresses() == null) {
            return null;
        }
        for (Address address : profile.getAddresses()) {
            if (address != null && TextUtils.equals(address.getAddressId(), addressId)) {
                return address;
            }
        }
        return null;
    }

    private void showError(String text) {
        new AlertDialogFragment.Builder(this)
                .setText(text)
                .setIconRes(1)
                .setCancelable(true)
                .show();
    }
}

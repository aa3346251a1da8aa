package com.talbeza.orlandoresort.controller.userinterface.account.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.uprnetworking.response.ApiResponse;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.AddressListItemBinding;
import com.talbeza.orlandoresort.databinding.TridionLayoutBinding;
import com.talbeza.orlandoresort.model.state.country_state.CountryStateProvider;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Address;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The addresses saved on the guest's profile. A row opens the address to edit it; the button below
 * adds one. The list is loaded again after an address is saved.
 */
public class ProfileAddressListActivity extends BaseNetworkActivity {

    static final int REQUEST_ADDRESS = 1;
    static final String SOURCE_ID = "1016009";

    /**
     * Answers a click on an address row.
     */
    public interface AddressHandler {
        void onAddressClicked(AddressViewModel address);
    }

    private final List<AddressViewModel> addresses = new ArrayList<>();
    private final RecyclerView.Adapter<AddressRowHolder> adapter = new RecyclerView.Adapter<AddressRowHolder>() {
        @NonNull
        @Override
        public AddressRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AddressRowHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_profile_address, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AddressRowHolder holder, int position) {
            holder.binding.setAddressHandler(address -> openAddress(address.getAddressId()));
            holder.binding.setAddressViewModel(addresses.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        TridionLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_address_list);
        binding.setTridionConfig(config);
        setToolbarTitle(config.getMyProfilePageTitle());
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemList.setAdapter(adapter);
        Button add = findViewById(R.id.profile_address_add);
        add.setText(config.getManageAccountAddAddressLabel());
        add.setOnClickListener(v -> openAddress(null));
        loadAddresses();
    }

    private void loadAddresses() {
        sendRequest(new CreateGuestProfileRequest.Builder(this).build());
    }

    private void openAddress(String addressId) {
        Intent intent = new Intent(this, AddressInformationActivity.class)
                .putExtras(AddressInformationActivity.createArgsBundle(SOURCE_ID, addressId, false));
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == AddressInformationActivity.RESULT_ADDRESS_SAVED) {
            loadAddresses();
        }
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        if (!(response instanceof GuestProfileResponse)) {
            return;
        }
        GuestProfileResponse profileResponse = (GuestProfileResponse) response;
        GuestProfile profile = profileResponse.getResult() != null ? profileResponse.getResult().getGuestProfile() : null;
        if (profile == null) {
            new AlertDialogFragment.Builder(this)
                    .setText(CartInventoryErrors.getTridionConfig().getEr82())
                    .setIconRes(1)
                    .setCancelable(true)
                    .show();
            return;
        }
        CountryStateOptions options = new CountryStateOptions(CountryStateProvider.getCountryRepository().getAll(),
                CountryStateProvider.getStateRepository().getAll());
        addresses.clear();
        if (profile.getAddresses() != null) {
            for (Address address : profile.getAddresses()) {
                if (address != null) {
                    addresses.add(new AddressViewModel(address, options));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    static class AddressRowHolder extends RecyclerView.ViewHolder {
        final AddressListItemBinding binding;

        AddressRowHolder(AddressListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

package com.talbeza.orlandoresort.controller.userinterface.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.response.ApiResponse;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.PhoneVerificationBinding;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Contact;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateUserPhoneNumberRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.DeleteUserPhoneNumberRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.UpdateUserEmailRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.UpdateUserPhoneNumberRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Edits the guest's contact information: the email address (the sign-in id) and the mobile phone
 * number (optional). The changed values are sent one after another; when all are saved the screen
 * ends with RESULT_OK, so the caller loads the profile again.
 */
public class AccountUpdateContactInfoActivity extends BaseNetworkActivity {

    static final String KEY_ARG_GUEST_PROFILE = "KEY_ARG_GUEST_PROFILE";
    static final String PHONE_TYPE = "mobile";

    private PhoneVerificationBinding binding;
    private final Queue<ApiRequest<?>> pending = new ArrayDeque<>();
    private String savedEmail = "";
    private String savedPhone = "";

    public static Intent createIntent(Context context, GuestProfile guestProfile) {
        return new Intent(context, AccountUpdateContactInfoActivity.class)
                .putExtra(KEY_ARG_GUEST_PROFILE, guestProfile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_update_contact_info);
        binding.setTridionConfig(config);
        setToolbarTitle(config.getContactInformationTitle());

        GuestProfile profile = (GuestProfile) getIntent().getSerializableExtra(KEY_ARG_GUEST_PROFILE);
        if (profile != null) {
            Contact contact = profile.getContact();
            savedEmail = !TextUtils.isEmpty(profile.getEmail()) ? profile.getEmail()
                    : contact != null && contact.getEmail() != null ? contact.getEmail() : "";
            savedPhone = contact != null && contact.getMobilePhone() != null ? contact.getMobilePhone() : "";
        }
        if (savedInstanceState == null) {
            binding.codeEditText.setText(savedEmail);
            binding.phoneNumberEditText.setText(savedPhone);
        }

        binding.flagImage.setOnClickListener(v -> showDialog(config.getPhoneNumberToolTip(), 3));
        binding.backButton.setOnClickListener(v -> finish());
        binding.nextButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        String email = binding.codeEditText.getText().toString().trim();
        String phone = binding.phoneNumberEditText.getText().toString().replaceAll("\\D", "");
        String oldPhone = savedPhone.replaceAll("\\D", "");

        // the email and phone error texts
        boolean emailValid = AccountUtils.isValidEmail(email);
        boolean phoneValid = phone.isEmpty() || binding.phoneNumberEditText.hasCompletePhoneNumber();
        showFieldError(binding.titleText, emailValid ? null : config.getEr48());
        showFieldError(binding.subtitleText, phoneValid ? null : config.getPhoneNumberToolTip());
        if (!emailValid || !phoneValid) {
            return;
        }

        pending.clear();
        if (!email.equalsIgnoreCase(savedEmail)) {
            pending.add(new UpdateUserEmailRequest.UpdateUserEmailRequestBuilder(this, email).build());
        }
        if (!phone.equals(oldPhone)) {
            if (oldPhone.isEmpty()) {
                pending.add(new CreateUserPhoneNumberRequest.Builder(this, phone, PHONE_TYPE, true).build());
            } else if (phone.isEmpty()) {
                pending.add(new DeleteUserPhoneNumberRequest.Builder(this, oldPhone).build());
            } else {
                UpdateUserPhoneNumberRequest request = new UpdateUserPhoneNumberRequest.UpdateUserPhoneNumberRequestBuilder(
                        this, oldPhone, phone, PHONE_TYPE, true).build();
                if (request != null) {
                    pending.add(request);
                }
            }
        }
        sendNext();
    }

    private void sendNext() {
        ApiRequest<?> next = pending.poll();
        if (next == null) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        binding.nextButton.setEnabled(false);
        sendRequest(next);
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        binding.nextButton.setEnabled(true);
        if (!response.isHttpStatusCodeSuccess()) {
            pending.clear();
            showDialog(CartInventoryErrors.getTridionConfig().getEr85(), 1);
            return;
        }
        sendNext();
    }

    private static void showFieldError(android.widget.TextView view, String error) {
        view.setText(error);
        view.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }

    private void showDialog(String text, int icon) {
        new AlertDialogFragment.Builder(this)
                .setText(text)
                .setIconRes(icon)
                .setCancelable(true)
                .show();
    }
}

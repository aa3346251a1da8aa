package com.talbeza.orlandoresort.controller.userinterface.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solranex.uprnetworking.response.ApiResponse;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.databinding.AccountRegistrationBinding;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.LoginResultFilter;
import com.talbeza.orlandoresort.model.state.account.LoginResultReceiver;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.EnrollAccountRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.CreateContactResponse;

import timber.log.Timber;

/**
 * Creates the guest's account (the registration form, AccountRegistrationBinding): name, email, a
 * password rated by the strength meter, the marketing choice and the terms accepted go to the
 * commerce platform's enrollment; the account made, the guest is signed in with the new
 * credentials and the result is returned to the caller as AccountLoginActivity returns it.
 */
public class AccountRegisterActivity extends DialogActivity implements AccountLoginListener {

    private AccountRegistrationBinding binding;
    private final LoadingViewModel loading = new LoadingViewModel();
    private TextView errorText;
    private boolean registering;
    private LoginResultReceiver loginReceiver;
    // the receiver holds its listener weakly
    private final LoginResultReceiver.LoginResultListener loginListener = this::onSignInResult;

    public static Intent newInstanceIntent(Context context) {
        Intent intent = new Intent(context, AccountRegisterActivity.class);
        DialogActivity.putArgsIntoIntent(intent, context.getString(R.string.account_register_title), "Create Account", 0);
        return intent;
    }

    /**
     * The dialog shown when the guest leaves before finishing, with its buttons' analytics tags.
     */
    public static Intent newInstanceIntentWithParams(Context context, String dialogTitle, String dialogMessage,
                                                     String dialogConfirmation, String dialogDismiss,
                                                     String dialogConfirmAnalyticsTag, String dialogDismissAnalyticsTag,
                                                     int activityType) {
        Intent intent = new Intent(context, AccountRegisterActivity.class);
        DialogActivity.putDialogArgsIntoIntent(intent, context.getString(R.string.account_register_title), "Create Account",
                activityType, dialogTitle, dialogMessage, dialogConfirmation, dialogDismiss,
                dialogConfirmAnalyticsTag, dialogDismissAnalyticsTag);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_register);
        binding.setTridionConfig(CartInventoryErrors.getTridionConfig());
        binding.setLoadingViewModel(loading);
        errorText = findViewById(R.id.account_register_error);
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.strengthView.setPassword(s.toString(), text(binding.emailInput));
            }
        });
        binding.submitButton.setOnClickListener(v -> register());
    }

    @Override
    public void onResume() {
        super.onResume();
        loginReceiver = new LoginResultReceiver(loginListener);
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new LoginResultFilter());
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        super.onPause();
    }

    void register() {
        String email = text(binding.emailInput);
        String password = binding.passwordInput.getText().toString();
        int error = validate(text(binding.firstNameInput), text(binding.lastNameInput), email, password,
                binding.termsCheckBox.isChecked());
        showError(error);
        if (error == 0) {
            setLoading(sendRequest(new EnrollAccountRequest.Builder(this)
                    .setCredentials(email, password)
                    .setName(text(binding.firstNameInput), text(binding.lastNameInput))
                    .setMarketingOptIn(binding.marketingCheckBox.isChecked())
                    .build()));
        }
    }

    /**
     * @return 0 when the form can be sent, else the string of the first thing to fix
     */
    static int validate(String firstName, String lastName, String email, String password, boolean termsAccepted) {
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)
                || !AccountUtils.isAllowedName(firstName) || !AccountUtils.isAllowedName(lastName)) {
            return R.string.account_register_error_name;
        }
        if (TextUtils.isEmpty(email) || !AccountUtils.isValidEmail(email)) {
            return R.string.account_register_error_email;
        }
        if (AccountUtils.getPasswordStrength(password, email) != 0) {
            return R.string.account_register_error_password;
        }
        if (!termsAccepted) {
            return R.string.account_register_error_terms;
        }
        return 0;
    }

    /**
     * The account made, the guest is signed in with its new credentials.
     */
    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        if (!(response instanceof CreateContactResponse)) {
            return;
        }
        if (response.isHttpStatusCodeSuccess()) {
            registering = true;
            AccountLoginService.startLogin(this, text(binding.emailInput), binding.passwordInput.getText().toString());
        } else {
            setLoading(false);
            showError(R.string.account_register_error_failed);
        }
    }

    /**
     * Only the sign-in of the new account counts (the guest session reports its own results).
     */
    private void onSignInResult(int resultCode) {
        Timber.d("onSignInResult: %d", resultCode);
        if (!registering) {
            return;
        }
        if (resultCode == AccountLoginService.RESULT_SUCCESS) {
            onLoginResult(true);
        } else if (resultCode < 0) {
            registering = false;
            setLoading(false);
            showError(R.string.account_register_error_failed);
        }
    }

    @Override
    public void onLoginResult(boolean loginSuccessful) {
        setResult(loginSuccessful ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    private void showError(int error) {
        errorText.setText(error != 0 ? getString(error) : null);
        errorText.setVisibility(error != 0 ? View.VISIBLE : View.GONE);
    }

    private void setLoading(boolean isLoading) {
        loading.setLoading(isLoading);
        binding.submitButton.setEnabled(!isLoading);
    }

    private static String text(EditText input) {
        return input.getText().toString().trim();
    }
}

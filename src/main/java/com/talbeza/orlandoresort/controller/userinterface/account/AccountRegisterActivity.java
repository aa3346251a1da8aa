package com.talbeza.orlandoresort.controller.userinterface.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.LoginResultFilter;
import com.talbeza.orlandoresort.model.state.account.LoginResultReceiver;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.EnrollAccountRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.CreateContactResponse;
import com.solranex.uprnetworking.response.ApiResponse;

import timber.log.Timber;

/**
 * Creates the guest's account: name, email, a password and the terms accepted go to the commerce
 * platform's enrollment; the account made, the guest is signed in with the new credentials and the
 * result is returned to the caller as AccountLoginActivity returns it.
 */
public class AccountRegisterActivity extends DialogActivity implements AccountLoginListener {

    static final int MIN_PASSWORD_LENGTH = 8;

    private EditText firstNameInput;
    private EditText lastNameInput;
    private EditText emailInput;
    private EditText passwordInput;
    private CheckBox termsCheckBox;
    private TextView errorText;
    private View submitButton;
    private View loading;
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
        setContentView(R.layout.activity_account_register);
        firstNameInput = findViewById(R.id.account_register_first_name);
        lastNameInput = findViewById(R.id.account_register_last_name);
        emailInput = findViewById(R.id.account_register_email);
        passwordInput = findViewById(R.id.account_register_password);
        termsCheckBox = findViewById(R.id.account_register_terms);
        errorText = findViewById(R.id.account_register_error);
        submitButton = findViewById(R.id.account_register_submit);
        loading = findViewById(R.id.account_register_loading);
        submitButton.setOnClickListener(v -> register());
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
        int error = validate(text(firstNameInput), text(lastNameInput), text(emailInput), text(passwordInput), termsCheckBox.isChecked());
        errorText.setText(error != 0 ? getString(error) : null);
        errorText.setVisibility(error != 0 ? View.VISIBLE : View.GONE);
        if (error == 0) {
            setLoading(sendRequest(new EnrollAccountRequest.Builder(this)
                    .setCredentials(text(emailInput), text(passwordInput))
                    .setName(text(firstNameInput), text(lastNameInput))
                    .build()));
        }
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
            AccountLoginService.startLogin(this, text(emailInput), text(passwordInput));
        } else {
            setLoading(false);
            errorText.setText(R.string.account_register_error_failed);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @return 0 when the form can be sent, else the string of the first thing to fix
     */
    static int validate(String firstName, String lastName, String email, String password, boolean termsAccepted) {
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            return R.string.account_register_error_name;
        }
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return R.string.account_register_error_email;
        }
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return R.string.account_register_error_password;
        }
        if (!termsAccepted) {
            return R.string.account_register_error_terms;
        }
        return 0;
    }

    private void onSignInResult(int resultCode) {
        Timber.d("onSignInResult: %d", resultCode);
        if (resultCode == AccountLoginService.RESULT_SUCCESS) {
            onLoginResult(true);
        } else if (resultCode < 0) {
            setLoading(false);
            errorText.setText(R.string.account_register_error_failed);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoginResult(boolean loginSuccessful) {
        setResult(loginSuccessful ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    private void setLoading(boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        submitButton.setEnabled(!isLoading);
    }

    private static String text(EditText input) {
        return input.getText().toString().trim();
    }
}

package com.talbeza.orlandoresort.controller.userinterface.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.databinding.AccountSignInBinding;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.LoginResultFilter;
import com.talbeza.orlandoresort.model.state.account.LoginResultReceiver;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import timber.log.Timber;

/**
 * The sign-in form for a guest who is signed out: email and password go to the sign-in service,
 * whose result ends the host screen ({@link AccountLoginListener}) or shows why it was refused.
 * The create-account link opens the registration, which signs the new guest in as well.
 */
public class AccountLoginFragment extends NetworkFragment {

    static final int REQUEST_REGISTER = 1;

    private AccountSignInBinding binding;
    private AccountLoginListener resultHandler;
    private LoginResultReceiver loginReceiver;
    // the receiver holds its listener weakly
    private final LoginResultReceiver.LoginResultListener loginListener = this::onLoginResult;
    private TridionConfig tridionConfig;
    private boolean signingIn;

    public static AccountLoginFragment newInstance() {
        return new AccountLoginFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof AccountLoginListener) {
            resultHandler = (AccountLoginListener) getParentFragment();
        } else if (context instanceof AccountLoginListener) {
            resultHandler = (AccountLoginListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountSignInBinding.inflate(inflater, container, false);
        tridionConfig = CartInventoryErrors.getTridionConfig();
        binding.setTridionConfig(tridionConfig);
        binding.signInButton.setOnClickListener(v -> signIn());
        binding.headerText.setOnClickListener(v -> startActivityForResult(
                AccountRegisterActivity.newInstanceIntent(requireContext()), REQUEST_REGISTER));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loginReceiver = new LoginResultReceiver(loginListener);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(loginReceiver, new LoginResultFilter());
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver);
        loginReceiver = null;
        super.onPause();
    }

    private void signIn() {
        setLoading(true);
        AccountLoginService.startLogin(getContext(), binding.emailField.getText().toString().trim(),
                binding.passwordField.getText().toString());
    }

    /**
     * Only the result of this form's sign-in counts: the guest session's success (2) and a sign-out (3)
     * are not this form's.
     */
    private void onLoginResult(int resultCode) {
        if (!signingIn || resultCode == 2 || resultCode == AccountLoginService.RESULT_SIGNED_OUT) {
            return;
        }
        setLoading(false);
        switch (resultCode) {
            case AccountLoginService.RESULT_SUCCESS:
                if (resultHandler != null) {
                    resultHandler.onLoginResult(true);
                }
                break;
            case AccountLoginService.RESULT_FAILURE:
                showDialog(tridionConfig.getEr24());
                break;
            case AccountLoginService.RESULT_INVALID_CREDENTIALS:
                showDialog(tridionConfig.getEr25());
                break;
            case AccountLoginService.RESULT_MISSING_CREDENTIALS:
                showDialog(tridionConfig.getEr26());
                break;
            case AccountLoginService.RESULT_ACCOUNT_LOCKED:
                showDialog(tridionConfig.getEr28());
                break;
            default:
                Timber.d("Unhandled result %d", resultCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a registered guest is signed in by the registration
        if (requestCode == REQUEST_REGISTER && resultCode == Activity.RESULT_OK && resultHandler != null) {
            resultHandler.onLoginResult(true);
        }
    }

    private void setLoading(boolean loading) {
        signingIn = loading;
        binding.progressContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.signInButton.setEnabled(!loading);
    }

    private void showDialog(String message) {
        if (getActivity() != null) {
            DialogUtils.show(getActivity(), 1, message, false, false, true, null);
        }
    }
}

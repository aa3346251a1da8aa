package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.databinding.CheckoutLoginBinding;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.account.LoginResultFilter;
import com.talbeza.orlandoresort.model.state.account.LoginResultReceiver;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import timber.log.Timber;

/**
 * The sign-in step of checkout: the guest signs in with an email and a password, and the host
 * (the checkout sign-in screen) goes on once the sign-in has succeeded. A failed sign-in shows the
 * content's message for it.
 */
public class CheckoutFlow extends NetworkFragment {

    private static final String KEY_ARG_ORDER_ID = "KEY_ARG_ORDER_ID";

    /**
     * What the sign-in form's buttons do.
     */
    public interface CheckoutPresenter extends ItemAdapter.Listener {
        void signIn(String email, String password);

        void onForgotPasswordClick();
    }

    /**
     * The host of the sign-in step.
     */
    public interface CheckoutFlowListener {
        void onSignInComplete();

        void showAccountFragment();
    }

    private CheckoutFlowListener listener;
    private LoginFormViewModel loginViewModel;
    private final LoadingViewModel loadingViewModel = new LoadingViewModel();
    private LoginResultReceiver loginReceiver;

    private final CheckoutPresenter presenter = new CheckoutPresenter() {
        @Override
        public void signIn(String email, String password) {
            loginViewModel.setMessage(null);
            loadingViewModel.setLoading(true);
            registerLoginReceiver();
            AccountLoginService.startLogin(getContext(), email, password);
        }

        @Override
        public void onForgotPasswordClick() {
            if (listener != null) {
                listener.showAccountFragment();
            }
        }
    };

    private final LoginResultReceiver.LoginResultListener loginResultListener = new LoginResultReceiver.LoginResultListener() {
        @Override
        public void onLoginResult(int resultCode) {
            unregisterLoginReceiver();
            loadingViewModel.setLoading(false);
            TridionConfig config = CartInventoryErrors.getTridionConfig();
            switch (resultCode) {
                case 1:
                    if (listener != null) {
                        listener.onSignInComplete();
                    }
                    break;
                case -100:
                    loginViewModel.setMessage(config.getEr25());
                    break;
                case -101:
                    loginViewModel.setMessage(config.getEr28());
                    break;
                case -102:
                    loginViewModel.setMessage(config.getEr26());
                    break;
                default:
                    loginViewModel.setMessage(config.getEr24());
                    break;
            }
        }
    };

    public static CheckoutFlow newInstance(String orderId) {
        CheckoutFlow fragment = new CheckoutFlow();
        Bundle args = new Bundle();
        args.putString(KEY_ARG_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CheckoutFlowListener) {
            listener = (CheckoutFlowListener) context;
        } else {
            Timber.w("onAttach: %s does not implement CheckoutFlowListener", context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginViewModel = new LoginFormViewModel(presenter, AccountState.getGuestEmail());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CheckoutLoginBinding binding = CheckoutLoginBinding.inflate(inflater);
        binding.setCheckoutPresenter(presenter);
        binding.setCheckoutViewModel(loginViewModel);
        binding.setCommonModel(loadingViewModel);
        binding.emailField.setOnFocusChangeListener(loginViewModel);
        binding.passwordField.setOnFocusChangeListener(loginViewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        unregisterLoginReceiver();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    String getOrderId() {
        return getArguments() != null ? getArguments().getString(KEY_ARG_ORDER_ID) : null;
    }

    private void registerLoginReceiver() {
        if (loginReceiver == null && getContext() != null) {
            loginReceiver = new LoginResultReceiver(loginResultListener);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(loginReceiver, new LoginResultFilter());
        }
    }

    private void unregisterLoginReceiver() {
        if (loginReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loginReceiver);
        }
        loginReceiver = null;
    }
}

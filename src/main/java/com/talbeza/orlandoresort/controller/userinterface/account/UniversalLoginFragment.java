/*
 * Shows a login screen that addresses the stored guest by first name, shows one of three avatar
 * drawables, and sends the typed text with the stored email to start login. onCreate fixes the
 * avatar index, either restored from saved state or chosen at random. onCreateView loads
 * TridionConfig and builds the OAuthLoginViewModel bound to the layout, and the footer's action
 * starts AccountLoginService. Results arrive as local broadcasts, received only between onResume
 * and onPause. Each result clears the activity's loading state, then either reports success to the
 * AccountLoginListener or shows a TridionConfig message.
 */
package com.talbeza.orlandoresort.controller.userinterface.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.Refreshable;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils;
import com.talbeza.orlandoresort.databinding.AccountSettingsBinding;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.account.LoginResultFilter;
import com.talbeza.orlandoresort.model.state.account.LoginResultReceiver;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;

import java.security.SecureRandom;

import timber.log.Timber;

public class UniversalLoginFragment extends NetworkFragment {

    /**
     * Implemented by the parent activity so that {@link UniversalLoginFragment} can
     * show/hide a loading state.
     */
    /* package */ interface LoginProgressListener {
        void setLoading(boolean loading);
    }

    private TridionConfig tridionConfig;
    /**
     * Set in onAttach, preferring the parent fragment over the host context; it keeps its earlier
     * value if neither implements AccountLoginListener.
     */
    private AccountLoginListener resultHandler;
    /**
     * Index into avatarIds, saved in onSaveInstanceState so a recreated fragment shows the same
     * avatar.
     */
    private int avatarIndex;
    private int[] avatarIds;
    private OAuthLoginViewModel viewModel;
    private LoginResultReceiver loginReceiver;

    private static final String KEY_STATE_INDEX_LOGIN_AVATAR = "KEY_STATE_INDEX_LOGIN_AVATAR";

    public static UniversalLoginFragment newInstance() {
        return new UniversalLoginFragment();
    }

    public UniversalLoginFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.i("onAttach");
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof AccountLoginListener) {
            resultHandler = (AccountLoginListener) parentFragment;
        } else if (context instanceof AccountLoginListener) {
            resultHandler = (AccountLoginListener) context;
        } else if(resultHandler == null) {
            Timber.w("onAttach: neither the parent fragment or parent activity implement AccountLoginResultHandler");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.refresh(new Refreshable() {
            @Override
            public void refresh() {
                // The array is assigned inside the refresh callback, and the next statement reads
                // avatarIds.length, so that callback must have run by then.
                avatarIds = new int[] {
                        R.drawable.img_goofy,
                        R.drawable.img_marvin_martian,
                        R.drawable.ic_bugs_bunny_illustration
                };
            }
        });
        // On a fresh start nextInt(3) gives 0, 1 or 2; after recreation the saved index is reused
        // instead.
        avatarIndex = savedInstanceState != null ? savedInstanceState.getInt(KEY_STATE_INDEX_LOGIN_AVATAR) : new SecureRandom().nextInt(avatarIds.length);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AccountSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_universal_login, container, false);
        // Must be loaded before setupLoginView, which reads it for the title texts and the footer;
        // the result listener also reads it for dialog messages.
        tridionConfig = CartInventoryErrors.getTridionConfig();
        setupLoginView(binding);
        trackScreen("Oauth Login");
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Nulling the field after unregistering keeps a second onPause from unregistering again.
        if (loginReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            // A new receiver is created and registered on every resume, matching the unregister in
            // onPause, so only one registration is active at a time.
            loginReceiver = new LoginResultReceiver(loginResultListener);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(loginReceiver, new LoginResultFilter());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Timber.i("onSaveInstanceState %s", UniversalLoginFragment.class.getName());
        outState.putInt(KEY_STATE_INDEX_LOGIN_AVATAR, avatarIndex);
        super.onSaveInstanceState(outState);
    }

    private LoginResultReceiver.LoginResultListener loginResultListener = new LoginResultReceiver.LoginResultListener() {
        @Override
        public void onLoginResult(int resultCode) {
            // Loading is cleared for every result code before the switch, including the codes 2
            // and 3 that do nothing else.
            if (getActivity() != null) {
                ((LoginProgressListener) getActivity()).setLoading(false);
            }
            // Code 1 reports success; -1, -100, -102 and -101 show Er24, Er25, Er26 and Er28
            // respectively; any other code is only logged.
            switch (resultCode) {
                case -1:
                    showDialog(tridionConfig.getEr24());
                    break;
                case 1:
                    resultHandler.onLoginResult(true);
                    break;
                case 2:
                case 3:
                    break;
                case -100:
                    showDialog(tridionConfig.getEr25());
                    break;
                case -102:
                    showDialog(tridionConfig.getEr26());
                    break;
                case -101:
                    showDialog(tridionConfig.getEr28());
                    break;
                default:
                    Timber.d("Unhandled result onLoginResult in UniversalLoginFragment");
                    break;
            }
        }
    };

    private void setupLoginView(AccountSettingsBinding binding) {
        String firstName = AccountState.getGuestFirstName();
        String title;
        String titleVoiceOver;
        // With a first name, the title comes from the content provider with #FIRSTNAME# replaced,
        // and the voice-over is built from the name; otherwise both use the no-name texts.
        if (!TextUtils.isEmpty(firstName)) {
            title = uprContentProvider.getStringWithPairs("com.solranex.account.authenticate.oauth_login.title", new Pair<>("#FIRSTNAME#", firstName));
            titleVoiceOver = tridionConfig.getAccountAuthenticateOAuthLoginTitleVoiceOver(firstName);
        } else {
            title = tridionConfig.getAccountAuthenticateOAuthLoginTitleNoFirstName();
            titleVoiceOver = tridionConfig.getAccountAuthenticateOAuthLoginNoFirstNameVoiceOver();
        }
        binding.subtitleText.announceForAccessibility(title);
        // Depends on onCreate having set both avatarIds and avatarIndex; footer actions reach
        // onFooterAction through footerActionListener.
        viewModel = new OAuthLoginViewModel(tridionConfig, title, titleVoiceOver, avatarIds[avatarIndex], footerActionListener);
        binding.setTridionConfig(tridionConfig);
        binding.setAccountCallbacks(viewModel);
    }

    private void showDialog(String message) {
        if (getActivity() != null) {
            // The dialog is shown only while the fragment has an activity.
            DialogUtils.show(getActivity(), 1, message, false, false, true, null);
        }
    }

    private FooterListener footerActionListener = action -> onFooterAction(action);

    private void onFooterAction(int action) {
        // Acts only when hosted by UniversalLoginActivity, because signIn casts the activity to
        // that type.
        if (getActivity() instanceof UniversalLoginActivity) {
            Timber.d("UniversalLoginScreen FooterActionItemClickListener");
            // Only action code 3 signs in; the click is tracked after signIn returns, even when
            // login was not started.
            if (action == 3) {
                Timber.d("Sign In UniversalLoginFragment Clicked.");
                signIn();
                AnalyticsHelper.trackClick("Oauth Login", "Authenticate Oauth Sign In", analyticsTracker);
            }
        }
    }

    private void signIn() {
        if (getActivity() != null) {
            UiUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            // Login, and the loading shown until its result, start only for an account already
            // marked as logged in. It pairs the stored username with the text the user typed.
            if (AccountState.isLoggedIn()) {
                ((UniversalLoginActivity) getActivity()).setLoading(true);
                // The typed text is read through getInputField, which also recomputes the footer's
                // enabled state.
                AccountLoginService.startLogin(getContext(), AccountState.getGuestEmail(), viewModel.getInputField().get());
            }
        }
    }

    public void trackScreen(String screenName) {
        // Uses fixed CRM, Account and Authenticate categories and passes screenName both as the
        // page name and as the last argument.
        analyticsTracker.trackPageView("CRM", "Account", "Authenticate", null, "Resort Wide", screenName, null, null, null, false, screenName);
    }
}

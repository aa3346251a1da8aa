/*
 * Runs guest checkout by collecting name, phone and email through a bound view model, then driving
 * a chain of network calls before handing control back to its host. On submit it checks the
 * account status for the trimmed email. A successful status leads either straight to contact
 * creation or first to email validation. A successful contact creation saves the email and submits
 * a billing address, and any billing address response tells the listener the step is done. Every
 * request and response refreshes the loading indicator from the base class's in-progress flag, and
 * form values round-trip through CheckoutFormStore across pauses.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountUtils;
import com.talbeza.orlandoresort.controller.userinterface.account.EmailValidationMapper;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.global.UiUtils;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.FragmentCheckoutContinueGuestBinding;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.AccountStatusRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.ValidateEmailAddressRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.EmailValidationResult;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GetAccountStatusResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.ValidateEmailAddressResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.request.BillingAddressRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.request.SaveBillingAddressRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.response.BillingAddressResponse;
import com.talbeza.orlandoresort.network.commerce.domain.user.request.CreateContactRequest;
import com.talbeza.orlandoresort.network.commerce.domain.user.response.UserEmptyResponse;
import com.solranex.analytics.constants.AnalyticsVariable;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CheckoutGuestFragment extends NetworkFragment {

    /**
     * Analytics event ids that trackOptInChange sends with opt-in and opt-out toggles.
     */
    private static final Integer OPT_IN_ID = 20;
    private static final Integer OPT_OUT_ID = 86;

    /**
     * Values for registerOrLoginCallState. Only VALIDATE is tested, in
     * handleEmailValidationResponse. UNSET is the fallback when a restored bundle lacks the key.
     */
    private static final int STATE_REGISTER_OR_LOGIN_UNSET   = -1;
    private static final int STATE_REGISTER_OR_LOGIN_VALIDATE = 1;

    private CheckoutContinueGuestFragmentListener listener;
    /**
     * Set to VALIDATE by requestEmailValidation and restored in onCreate. On a new fragment it
     * starts at 0, so the validation handler's state check passes only after
     * requestEmailValidation has run in this instance or in a restored one.
     */
    private int registerOrLoginCallState;

    private LoadingViewModel loadingState;
    private GuestCheckoutViewModel viewModel;

    /**
     * One callbacks object is handed to both the view model and the layout binding, so bound views
     * and the view model's adapter reach the fragment the same way.
     */
    private CheckoutCallbacks callbacks = new CheckoutCallbacks() {

        // The boolean passed in is stored as the view model's form-valid flag. validateForm later
        // reads that flag to decide both its result and the general error.
        @Override
        public void setLoading(boolean loading) {
            viewModel.setFormValid(loading);
        }

        // The boolean is treated as the marketing opt-in choice. It is tracked, kept in the view
        // model for the contact and billing requests, and persisted through AccountUtils.
        @Override
        public void setProcessing(boolean processing) {
            trackOptInChange(processing);
            viewModel.setMarketingOptIn(processing);
            AccountUtils.saveOptInMarketing(processing);
        }

        // Submit path. The keyboard is closed first, and the network chain starts only when
        // validateForm returns true. A failed validation leaves its field errors on screen and
        // sends nothing.
        @Override
        public void onComplete() {
            UiUtils.closeKeyboard(getView());
            if (viewModel.validateForm()) {
                trackGuestCheckoutClick();
                requestAccountStatus();
            }
        }
    };

    public interface CheckoutContinueGuestFragmentListener {
        void onGuestCheckoutComplete();
    }

    /**
     * The order id travels in the arguments bundle so it survives recreation. onCreate copies it
     * into the view model, or uses an empty string when there are no arguments.
     */
    public static CheckoutGuestFragment newInstance(String orderId) {
        Timber.d("newInstance");
        CheckoutGuestFragment fragment = new CheckoutGuestFragment();

        Bundle arguments = new Bundle();
        arguments.putString("KEY_ARGS_ORDER_ID", orderId);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * First network step; handleNetworkResponse routes its response to
     * handleAccountStatusResponse. The email is trimmed so spaces around it are not sent.
     */
    private void requestAccountStatus() {
        String email = viewModel.getEmail().trim();
        AccountStatusRequest request =
                new AccountStatusRequest.AccountStatusRequestBuilder(this)
                        .setEmail(email)
                        .build();
        sendRequest(request);
        updateLoading();
    }

    /**
     * Final network step, reached from continueAsGuest. The nickname joins the order id and the
     * current time in whole seconds: order id A1 at 1234567 ms gives EMAIL_A1_1234. Both address
     * lines are sent as null with the no-validation type, together with the current opt-in choice.
     */
    private void submitBillingAddress(String email) {
        BillingAddressRequest addressRequest =
                new BillingAddressRequest.BillingAddressRequestBuilder()
                        .email(email)
                        .validationType("noValidation")
                        .nickName(String.format("EMAIL_%s_%s", viewModel.getOrderId(), Long.toString(new Date().getTime() / 1000)))
                        .addressType("B")
                        .primary(true)
                        .addressLine1(null)
                        .addressLine2(null)
                        .marketingOptIn(viewModel.isMarketingOptIn())
                        .build();
        // Wraps the address in a save request tied to this fragment; its reply arrives as a
        // BillingAddressResponse.
        SaveBillingAddressRequest request =
                new SaveBillingAddressRequest
                        .SaveBillingAddressRequestBuilder(this)
                        .setBillingAddressRequest(addressRequest)
                        .build();
        sendRequest(request);
        updateLoading();
    }

    /**
     * Builds the contact request from the form fields, the trimmed email and the opt-in flag. A
     * successful reply leads to continueAsGuest.
     */
    private void createAccount() {
        String firstName = viewModel.getFirstName();
        String lastName = viewModel.getLastName();
        String phoneNumber = viewModel.getPhoneNumber();

        // These values are persisted through AccountUtils before the request goes out, so they are
        // stored even when the call fails.
        AccountUtils.saveFirstName(firstName);
        AccountUtils.saveLastName(lastName);
        AccountUtils.saveNameSuffix(phoneNumber);

        CreateContactRequest request =
                new CreateContactRequest
                        .CreateContactRequestBuilder(this)
                        .setFirstName(firstName)
                        .setLastName(lastName)
                        .setPhoneNumber(phoneNumber)
                        .setEmail(viewModel.getEmail().trim())
                        .setEmailOptIn(viewModel.isMarketingOptIn())
                        .build();
        sendRequest(request);
        updateLoading();
    }

    /**
     * The validate state is set before sending because handleEmailValidationResponse acts on a
     * result only while that state holds. The guest id is sent as the marketing id so the reply
     * can be matched back to this guest.
     */
    private void requestEmailValidation() {
        registerOrLoginCallState = STATE_REGISTER_OR_LOGIN_VALIDATE;
        String email = viewModel.getEmail().trim();
        ValidateEmailAddressRequest request =
                new ValidateEmailAddressRequest
                        .ValidateEmailAddressRequestBuilder(this)
                        .setEmail(email)
                        .setMarketingId(AccountState.getGuestId())
                        .build();
        sendRequest(request);
        updateLoading();
    }
    /**
     * Copies the current form into the shared store. Because it runs from onPause, a later
     * instance's onCreate can prefill the fields.
     */
    private void saveCheckoutState() {
        CheckoutFormStore store = CheckoutFormStore.getInstance();
        store.setFirstName(viewModel.getFirstName());
        store.setLastName(viewModel.getLastName());
        store.setPhoneNumber(viewModel.getPhoneNumber());
        store.setEmail(viewModel.getEmail());
    }

    /**
     * Routes the account status. A 201 stops in a dialog, any other success moves on, and a
     * failure shows the er71 text.
     */
    private void handleAccountStatusResponse(GetAccountStatusResponse accountStatusResponse) {
        // A 201 status shows the er67 message instead of continuing the checkout
        if (201 == accountStatusResponse.getHttpStatusCode()) {
            new AlertDialogFragment.Builder(getContext())
                    .setText(viewModel.getTridionConfig().getEr67())
                    .setIconRes(1)
                    .setCancelable(true)
                    .show();
        } else if (accountStatusResponse.isHttpStatusCodeSuccess()) {
            // When the view model's existingAccount flag is set, email validation is skipped and
            // the contact is created directly. showEmailValidationError sets that flag from an
            // earlier validation attempt.
            if (viewModel.isExistingAccount()) {
                createAccount();
            } else {
                requestEmailValidation();
            }
        } else {
            Timber.w("GetAccountStatusResponse was null or returned with a failure code");
            showError(viewModel.getTridionConfig().getEr71());
        }
    }

    private void showError(String error) {
        new AlertDialogFragment.Builder(getContext())
                .setText(error)
                .setIconRes(1)
                .setCancelable(true)
                .show();
    }

    /**
     * Mirrors the base class's in-progress flag into the bound loading model. loadingState exists
     * only after onCreateView, so this must not run before the view is created.
     */
    private void updateLoading() {
        loadingState.setLoading(isCallInProgress());
    }

    /**
     * Acts only on a result that carries a certainty value and a marketing id equal to the current
     * guest id. Anything else, including a null result, is dropped without feedback.
     */
    private void handleEmailValidationResponse(ValidateEmailAddressResponse validateEmailAddressResponse) {
        EmailValidationResult validationResult = validateEmailAddressResponse.getResult();
        if (validationResult != null && validationResult.getMarketingId() != null && validationResult.getCertainty() != null &&
                TextUtils.equals(validationResult.getMarketingId(), AccountState.getGuestId())) {
            // A null message from the validator is treated below as an acceptable address.
            String errorMessage = viewModel.getEmailValidator().validateEmail(validationResult);
            if (registerOrLoginCallState == STATE_REGISTER_OR_LOGIN_VALIDATE) {

                if (errorMessage != null) {
                    // showEmailValidationError clears existingAccount for an undeliverable address
                    // and sets it otherwise. That flag decides whether the next submit validates
                    // again or creates the contact directly.
                    boolean undeliverable =
                            EmailValidationMapper.isUndeliverable(validationResult);
                    viewModel.showEmailValidationError(errorMessage, undeliverable);

                } else {
                    createAccount();
                }
            } else {
                // Reached when a matching result arrives while the call state is not VALIDATE; the
                // er49 text is shown.
                Timber.w("ValidateEmailAddressResponse was null or returned with a failure code");
                showError(viewModel.getTridionConfig().getEr49());
            }
        }
    }

    /**
     * Sends the guest checkout click with its event list, event name, click action, page name and
     * action label, under event id 104.
     */
    private void trackGuestCheckoutClick() {
        Map<String, String> trackingValsJson = new HashMap<>();
        trackingValsJson.put("&&events",
                "event122,event124");
        trackingValsJson.put("event_name",
                "Form Submission - Guest checkout Button");
        trackingValsJson.put(AnalyticsVariable.USER_ACTION_CLICK.getStringVal(),
                "Form Submission - Guest checkout Button");
        trackingValsJson.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(),"Guest Checkout");
        trackingValsJson.put("a.action",
                "App.UO - Form Submission - Guest checkout Button");

        analyticsTracker.trackAction(null, "Guest Checkout",
                new int[]{104}, null, trackingValsJson);
    }
    /**
     * Picks the label and event id from the toggle: true gives Opt In with OPT_IN_ID, and false
     * gives Not Opt-In with OPT_OUT_ID.
     */
    private void trackOptInChange(boolean isOptedIn) {
        String trackingName = isOptedIn ? "Opt In" : "Not Opt-In";
        int eventType = isOptedIn ? OPT_IN_ID : OPT_OUT_ID;
        Map<String, String> trackingValsJson = new HashMap<>();
        trackingValsJson.put("event_name", trackingName);
        analyticsTracker.trackAction(null, trackingName,
                new int[]{eventType}, null, trackingValsJson);
    }

    /**
     * Page view for the guest checkout screen. onCreate sends it only on a first creation, not
     * after a restore.
     */
    private void trackCheckoutPageView() {
        String state = "Checkout Process";
        Map<String, String> trackingValsJson = new HashMap<>();
        trackingValsJson.put(AnalyticsVariable.PROPERTY.getStringVal() + "14",
                state);
        trackingValsJson.put("user_pageid",
                "Guest Checkout");
        trackingValsJson.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(),
                "Guest Checkout");
        trackingValsJson.put("&&events",
                "event2,event3,sccheckout");
        analyticsTracker.trackPageView("Sales", "Checkout",
                "App Tickets Store", "Guest Checkout",
                null, null, null, null,
                trackingValsJson, true, null);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.d("onAttach");

        // The lookup prefers a parent fragment, then the host activity.
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CheckoutContinueGuestFragmentListener) {
            listener = (CheckoutContinueGuestFragmentListener) parentFragment;
        } else if (context instanceof CheckoutContinueGuestFragmentListener) {
            listener = (CheckoutContinueGuestFragmentListener) context;
        } else if (listener == null) {
            RuntimeException runtimeException = new RuntimeException(
                    "CheckoutContinueGuestFragmentListener is null");
            Timber.w(runtimeException,
                    "onAttach: " +
                            "neither the parent fragment or parent activity implement CheckoutContinueGuestFragmentListener");
            if (AppConfig.isDebug()) {
                throw runtimeException;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");

        // Shared-element and enter transitions are set only from API 21 up, where the transition
        // framework exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition enterTransition = TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move);
            setSharedElementEnterTransition(enterTransition);

            enterTransition = TransitionInflater.from(getContext()).inflateTransition(android.R.transition.fade);
            setEnterTransition(enterTransition);
        }

        // The view model is seeded from the shared store, so fields typed before a pause reappear.
        // The view model's getters turn null store values into empty strings.
        viewModel = new GuestCheckoutViewModel(
                callbacks,
                CheckoutFormStore.getInstance().getFirstName(),
                CheckoutFormStore.getInstance().getLastName(),
                CheckoutFormStore.getInstance().getPhoneNumber(),
                CheckoutFormStore.getInstance().getEmail());

        Bundle args = getArguments();
        if (args == null) {
            viewModel.setOrderId("");
        } else {
            viewModel.setOrderId(args.getString("KEY_ARGS_ORDER_ID"));
        }

        // A null bundle means a first creation, which is tracked as a page view. Otherwise only
        // the call state is restored, defaulting to UNSET.
        if (savedInstanceState == null) {
            trackCheckoutPageView();
        } else {
            registerOrLoginCallState =
                    savedInstanceState
                            .getInt("KEY_STATE_REGISTER_OR_LOGIN_CALL", STATE_REGISTER_OR_LOGIN_UNSET);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.i("onCreateView");

        // The loading model, the shared callbacks and the view model are bound here, before
        // updateLoading first reads loadingState.
        FragmentCheckoutContinueGuestBinding checkoutBinding = FragmentCheckoutContinueGuestBinding.inflate(inflater);

        loadingState = new LoadingViewModel();
        checkoutBinding.setCommonCallback(loadingState);
        checkoutBinding.setCheckoutCallback(callbacks);
        checkoutBinding.setGuestViewModel(viewModel);
        // The text before the terms and privacy links.
        checkoutBinding.setHeaderText(viewModel.getTridionConfig().getTextBeforeTnc());

        // Syncs the indicator with any call still in progress when the view is recreated.
        updateLoading();
        setActionbarTitle(viewModel.getTridionConfig().getPageHeaderCLTitle());
        return checkoutBinding.getRoot();
    }

    /**
     * Form values are saved on every pause, so leaving the screen and coming back prefills the
     * fields.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveCheckoutState();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");
        // Saved under the same key that onCreate reads back.
        outState.putInt("KEY_STATE_REGISTER_OR_LOGIN_CALL", registerOrLoginCallState);
    }

    /**
     * Checks for null because onAttach can leave the listener unset outside debug builds.
     */
    private void notifyListenerContinue() {
        if (listener != null) {
            listener.onGuestCheckoutComplete();
        }
    }
    /**
     * Hides any email message, persists the trimmed email as the unregistered email, then submits
     * the billing address.
     */
    private void continueAsGuest() {
        viewModel.setEmailValidationMessageVisible(false);
        String email = viewModel.getEmail().trim();
        AccountUtils.saveUnregisteredEmail(email);
        submitBillingAddress(email);
    }
    /**
     * Only a successful contact creation continues. A failure shows the er71 text, and the chain
     * stops until the user submits again.
     */
    private void handleCreateContactResponse(UserEmptyResponse createContactResponse) {
        if (createContactResponse.isHttpStatusCodeSuccess()) {
            continueAsGuest();
        } else {
            Timber.w("CreateContactResponse was null or returned with a failure code");
            showError(viewModel.getTridionConfig().getEr71());
        }
    }

    /**
     * Dispatches on the response type after the base class has handled it. A
     * BillingAddressResponse notifies the listener whatever its status code. Loading is refreshed
     * last so it reflects any follow-up request a handler just sent.
     */
    @Override
    public void handleNetworkResponse(ApiResponse apiResponse) {
        super.handleNetworkResponse(apiResponse);
        if (apiResponse instanceof UserEmptyResponse) {
            handleCreateContactResponse((UserEmptyResponse) apiResponse);
        } else if (apiResponse instanceof GetAccountStatusResponse) {
            handleAccountStatusResponse((GetAccountStatusResponse) apiResponse);
        } else if (apiResponse instanceof ValidateEmailAddressResponse) {
            handleEmailValidationResponse((ValidateEmailAddressResponse) apiResponse);
        } else if (apiResponse instanceof BillingAddressResponse) {
            notifyListenerContinue();
        }
        updateLoading();
    }
}

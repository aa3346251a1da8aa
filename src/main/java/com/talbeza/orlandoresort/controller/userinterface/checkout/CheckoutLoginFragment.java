/*
 * Shows the checkout choice screen, where the user picks login or guest checkout, and forwards
 * each tap to a navigation listener found at attach. The binding receives this fragment as its
 * CheckoutChoiceListener and a view model that wraps the fragment in an item adapter. Both routes
 * therefore end in onLoginClick and onGuestClick. The fragment sends no requests of its own; its
 * loading model only reflects the base class's in-progress flag. The register-or-login state is
 * only carried through the saved instance bundle.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.databinding.CheckoutLoginContinueBinding;
import com.solranex.analytics.constants.AnalyticsVariable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CheckoutLoginFragment extends NetworkFragment
                            implements CheckoutChoiceListener {


    /**
     * Set in onAttach. It stays null when neither the parent fragment nor the activity implements
     * the interface.
     */
    private CheckoutLoginNavigationListener listener;
    /**
     * Only saved and restored here, defaulting to -1 when the bundle lacks the key.
     */
    private int registerOrLoginCallState;
    private LoadingViewModel loadingState;


    private CheckoutLoginViewModel viewModel;

    /**
     * The order id travels in the arguments. onCreate copies it to the view model, or uses an
     * empty string when there are no arguments.
     */
    public static CheckoutLoginFragment newInstance(String orderId) {
        Timber.d("newInstance");
        CheckoutLoginFragment fragment = new CheckoutLoginFragment();

        Bundle arguments = new Bundle();
        arguments.putString("KEY_ARGS_ORDER_ID", orderId);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Needs loadingState, which onCreateView creates.
     */
    private void updateLoading() {
        loadingState.setLoading(isCallInProgress());
    }

    private void trackCheckoutPageView() {
        String state = "Checkout Process";
        Map<String, String> trackingValsJson = new HashMap<>();
        trackingValsJson.put(AnalyticsVariable.PROPERTY.getStringVal() + "12",
                state);
        trackingValsJson.put("user_pageid",
                "Checkout");
        trackingValsJson.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(),
                "Checkout");
        trackingValsJson.put("&&events",
                "event2,event3,sccheckout");
        analyticsTracker.trackPageView("Sales", "Checkout",
                "App Tickets Store", "Checkout",
                null, null, null, null,
                trackingValsJson, true, null);
    }

    /**
     * Calls the listener directly, so onAttach must have found a navigation listener before any
     * tap arrives.
     */
    @Override
    public void onLoginClick(View view) {
        listener.onNavigateToLogin(view);
    }

    @Override
    public void onGuestClick(View view) {
        listener.onNavigateToGuest(view);
    }

    /**
     * Implemented by the parent fragment or the activity; each method receives the tapped view.
     */
    public interface CheckoutLoginNavigationListener{
        void onNavigateToGuest(View checkoutGuestView);
        void onNavigateToLogin(View checkoutLoginView);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.i("onAttach");

        // The parent fragment wins over the host activity. With neither, only a warning is logged;
        // the guest fragment, unlike this one, throws in debug builds.
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CheckoutLoginNavigationListener) {
            listener = (CheckoutLoginNavigationListener) parentFragment;
        } else if (context instanceof CheckoutLoginNavigationListener) {
            listener = (CheckoutLoginNavigationListener) context;
        } else if (listener == null) {
            Timber.w("onAttach: neither the parent fragment or parent activity " +
                    "implement CheckoutLoginContinueFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition enterTransition = TransitionInflater.from(getContext()).inflateTransition(android.R.transition.fade);
            setEnterTransition(enterTransition);
        }

        // The view model wraps this fragment in its adapter, so bound choice items call back into
        // onLoginClick and onGuestClick.
        viewModel = new CheckoutLoginViewModel(CheckoutLoginFragment.this);
        Bundle args = getArguments();
        if (args == null) {
            viewModel.setOrderId("");
        } else {
            viewModel.setOrderId(args.getString("KEY_ARGS_ORDER_ID"));
        }

        // The page view is tracked only on a first creation; a restore reads back the call state
        // instead.
        if (savedInstanceState == null) {
            trackCheckoutPageView();

        } else {
            registerOrLoginCallState =
                    savedInstanceState
                            .getInt("KEY_STATE_REGISTER_OR_LOGIN_CALL", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.i("onCreateView");

        // The binding gets the loading model, this fragment as click listener and the view model
        // before updateLoading reads loadingState.
        CheckoutLoginContinueBinding checkoutBinding = CheckoutLoginContinueBinding.inflate(inflater);

        loadingState = new LoadingViewModel();
        checkoutBinding.setLoadingViewModel(loadingState);
        checkoutBinding.setListener(this);
        checkoutBinding.setViewModel(viewModel);

        updateLoading();
        setActionbarTitle(viewModel.getTridionConfig().getPageHeaderCLTitle());
        return checkoutBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");
        outState.putInt("KEY_STATE_REGISTER_OR_LOGIN_CALL", registerOrLoginCallState);
    }
}

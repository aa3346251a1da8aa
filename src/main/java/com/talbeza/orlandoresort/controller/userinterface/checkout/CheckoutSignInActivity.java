/*
 * Hosts the checkout sign-in steps in one fragment container. It starts with a login fragment and
 * swaps in guest checkout, the checkout flow or the account screen as its listener callbacks fire.
 * The order id read from the launching intent goes to each checkout fragment it creates.
 * Completing either sign-in or guest checkout sets RESULT_OK and closes the activity, so the
 * caller learns the outcome through its activity result. The lifecycle overrides only add Timber
 * logging.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountScreen;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class CheckoutSignInActivity extends BaseNetworkActivity implements
    CheckoutLoginFragment.CheckoutLoginNavigationListener, CheckoutFlow.CheckoutFlowListener,
    CheckoutGuestFragment.CheckoutContinueGuestFragmentListener  {

    private String orderId;

    /**
     * Stores the order id under the same extra key that onCreate reads. A null order id stays null
     * and reaches the fragments as null.
     */
    public static Intent createIntent(Context context, String orderId) {
        Bundle args = new Bundle();
        args.putString("KEY_ARGS_ORDER_ID", orderId);
        Intent intent = new Intent(context, CheckoutSignInActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
        setContentView(R.layout.activity_checkout_sign_in);
        Bundle bundle = getIntent().getExtras();
        orderId = bundle == null ? null : bundle.getString("KEY_ARGS_ORDER_ID");

        // Adds the login fragment only on a fresh start. After recreation the fragment manager
        // restores the current fragment and back stack, and replacing it again would discard the
        // restored one.
        if (savedInstanceState == null) {

            CheckoutLoginFragment loginFragment = CheckoutLoginFragment.newInstance(orderId);
            getSupportFragmentManager().beginTransaction()
                 .replace(R.id.activity_checkout_sign_in_container, loginFragment)
                 .commit();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.i("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.i("onStop");
    }

    @Override
    public void onNavigateToGuest(View anchor) {
        CheckoutGuestFragment guestFragment = CheckoutGuestFragment.newInstance(orderId);
        // The transaction is pushed on the back stack under the fragment's class name, so Back
        // returns to the previous fragment with the reverse slide animations.
        getSupportFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right)
            .replace(R.id.activity_checkout_sign_in_container, guestFragment)
            .addToBackStack(guestFragment.getClass().getSimpleName())
            .commit();
    }

    @Override
    public void onNavigateToLogin(View anchor) {
        // Shows a CheckoutFlow for the order, stacked the same way as the guest step.
        CheckoutFlow checkoutFlow = CheckoutFlow.newInstance(orderId);
        getSupportFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right)
            .replace(R.id.activity_checkout_sign_in_container, checkoutFlow)
            .addToBackStack(checkoutFlow.getClass().getSimpleName())
            .commit();

    }

    @Override
    public void onSignInComplete() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGuestCheckoutComplete() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAccountFragment() {
        // Uses no custom animations, unlike the two other navigation steps, but still goes on the
        // back stack so Back returns here.
        AccountScreen accountFragment = AccountScreen.newInstance();
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.activity_checkout_sign_in_container, accountFragment)
            .addToBackStack(accountFragment.getClass().getSimpleName())
            .commit();

    }
}

/*
 * Hosts the login fragment in a dialog-style screen and decides what happens once the fragment
 * reports a login outcome. The static factories build the launching intent with the configured
 * login title and a fixed button label, and one of them also stores a follow-up intent as an
 * extra. onCreate adds the fragment on a fresh start and reads that extra back. onLoginResult then
 * either launches the follow-up intent or hands a result to the caller, and finishes.
 */
package com.talbeza.orlandoresort.controller.userinterface.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;

import timber.log.Timber;

/**
 * A {@link Activity} to provide account login. After a successful login the destination intent is started if one
 * was given; otherwise the result is returned to the caller.
 */
public class AccountLoginActivity extends DialogActivity implements AccountLoginListener {

    private static final String EXTRA_DESTINATION_AFTER_LOGIN = "AccountLoginActivity.destination_after_login";

    /**
     * Null when launched without a destination, in which case the login outcome goes back to the
     * caller as an activity result.
     */
    private Intent destinationAfterLogin;

    public static Intent newInstanceIntent(Context context) {
        Timber.d("newInstanceIntent");
        Intent intent = new Intent(context, AccountLoginActivity.class);
        // The third argument is 0 here, where newInstanceIntentWithParams passes its requestCode.
        DialogActivity.putArgsIntoIntent(intent,
                CartInventoryErrors.getTridionConfig().getLoginPageTitle(),
                "Sign In",
                0);
        return intent;
    }

    public static Intent newInstanceIntentWithDestination(Context context, Intent destintation) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        intent.putExtra(EXTRA_DESTINATION_AFTER_LOGIN, destintation);
        DialogActivity.putArgsIntoIntent(intent,
                CartInventoryErrors.getTridionConfig().getLoginPageTitle(),
                "Sign In",
                0);
        return intent;
    }

    public static Intent newInstanceIntentWithParams(Context context, String backgroundImageUrl, String dialogTitle, String dialogContent, String acceptBtnLabel, String declineBtnLabel, String extraData, int requestCode){
        Timber.i("newInstanceIntent");
        Intent intent = new Intent(context, AccountLoginActivity.class);
        DialogActivity.putDialogArgsIntoIntent(intent,
                CartInventoryErrors.getTridionConfig().getLoginPageTitle(),
                "Sign In",
                requestCode,
                backgroundImageUrl,
                dialogTitle,
                dialogContent,
                acceptBtnLabel,
                declineBtnLabel,
                extraData);
        return intent;
    }


    @Override
    public void onLoginResult(boolean loginSuccessful) {

        // A failed login with a destination falls through to RESULT_CANCELED instead of opening
        // it; for example, destination set and loginSuccessful false gives a canceled result.
        if (destinationAfterLogin != null && loginSuccessful) {
            startActivity(destinationAfterLogin);
        }
        else {
            // An empty Intent is attached, so the caller gets a data intent even though nothing is
            // put in it.
            setResult(loginSuccessful ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
        }

        // Runs on every path, so the login screen closes whether the destination was started or a
        // result was set.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + ( savedInstanceState == null ? "==" : "!=") + " null");
        setContentView(R.layout.activity_account_sign_in);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            ViewGroup container = findViewById(R.id.account_login_container);
            if (container != null) {
                AccountLoginFragment contents = AccountLoginFragment.newInstance();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(container.getId(), contents, contents.getClass().getName());
                transaction.commit();
            }
        }

        // Read on every creation, including recreation, because the field is not kept in the saved
        // instance state.
        destinationAfterLogin = getIntent().getParcelableExtra(EXTRA_DESTINATION_AFTER_LOGIN);
    }


}

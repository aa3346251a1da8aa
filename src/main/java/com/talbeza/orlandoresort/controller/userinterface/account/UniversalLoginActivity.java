/*
 * Hosts the login fragment in a dialog-capable activity and finishes when the fragment reports a
 * login result. onCreate hides the action bar and binds the layout with a toolbar, a loading view
 * model and gradient colours, then adds the fragment on first creation. On success the activity
 * either starts the Intent passed in the "destination_after_login" extra or returns RESULT_OK; on
 * failure it returns RESULT_CANCELED. Dialog request code 100 is the close alert: "Yes" logs out
 * any signed-in account and opens bottom navigation, while "No" only records analytics.
 */
package com.talbeza.orlandoresort.controller.userinterface.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarListener;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.toolbar.ToolbarViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.databinding.AccountToolbarLayoutBinding;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;

import timber.log.Timber;

/**
 * An {@link Activity} that signs the user into a Universal account using OAuth.
 */
public class UniversalLoginActivity extends DialogActivity implements AccountLoginListener, UniversalLoginFragment.LoginProgressListener {

    /**
     * The left toolbar action goes through onBackPressed, so it behaves like the system back
     * button; the right action does nothing.
     */
    private  ToolbarListener toolbarListener = new ToolbarListener() {
        @Override
        public void onLeftAction() {
            onBackPressed();
        }

        @Override
        public void onRightAction() {

        }
    };

    /**
     * Created in setupBinding. setLoading writes to it, so it is null until onCreate has reached
     * setupBinding.
     */
    private LoadingViewModel loadingState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The null check is needed because getSupportActionBar returns null when the theme
        // provides no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        super.onCreate(savedInstanceState);

        // setupBinding sets the content view, so it must run before addLoginFragment, which needs
        // the view_universal_login_fragment container.
        setupBinding(CartInventoryErrors.getTridionConfig());

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and replacing it would discard that fragment's state.
        if (savedInstanceState == null)
            addLoginFragment();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void addLoginFragment(){
        UniversalLoginFragment universalLoginFragment = UniversalLoginFragment.newInstance();
        // Tagged with the fragment's class name so the fragment manager can find it by tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_universal_login_fragment, universalLoginFragment, UniversalLoginFragment.class.getName()).commit();
    }

    private void openBottomNav(){
        startActivity(BottomNavActivity.createIntent(this));
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int requestCode) {
        switch (requestCode) {
            case 100:
                AnalyticsHelper.trackClick("Oauth Login", "Authenticate Oauth Close Alert Dialog - Yes", analyticsTracker);

                // Logout runs only for a signed-in account, but bottom navigation opens either
                // way. This activity is not finished here.
                if (AccountState.isLoggedIn())
                    AccountLoginService.startLogout(this);

                openBottomNav();
                break;
            default:
                Timber.d("Unhandled requestCode onPositiveClick in UniversalLoginActivity");
        }
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog, int requestCode) {
        switch (requestCode) {
            case 100:
                AnalyticsHelper.trackClick("Oauth Login", "Authenticate Oauth Close Alert Dialog - No", analyticsTracker);
                break;
            default:
                Timber.d("Unhandled requestCode onNegativeClick in UniversalLoginActivity");
        }
    }

    @Override
    public void onDialogCancel(DialogInterface dialog, int requestCode) {
        // Do nothing on dialog cancel
    }

    @Override
    public void onLoginResult(boolean success) {
        Intent result = new Intent();

        // The caller may place an Intent here to be launched after a successful login. If the
        // extra is absent, the result goes back to the caller instead.
        Intent newActivity = getIntent().getParcelableExtra("UniversalLoginActivity.destination_after_login");

        // We'll start the new activity and then close this one
        if (newActivity != null && success) {
            startActivity(newActivity);
        } else {
            // A result is set only when no destination is started. For example, success with no
            // destination gives RESULT_OK, and a failure with a destination gives RESULT_CANCELED
            // and does not start the destination.
            setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        }

        // Reached in every case, so the activity always closes after a login result.
        finish();
    }

    /**
     * Static method to get the intent for the Universal Login activity with the dialog arguments.
     *
     * @param context the context to use the activity from
     * @return {@link Intent}
     */
    public static Intent createIntent(Context context, String title, String body, String positive, String negative, int activityType) {
        Timber.d("newInstanceIntent- UniversalLoginActivity");
        Intent intent = new Intent(context, UniversalLoginActivity.class);
        DialogActivity.putDialogArgsIntoIntent(
                intent,
                "",
                "",
                activityType,
                title,
                body,
                positive,
                negative,
                "Authenticate Oauth Close Alert Dialog - Yes",
                "Authenticate Oauth Close Alert - No");

        // activityType is written both through putDialogArgsIntoIntent and under its own
        // "KEY_ARGS_ACTIVITY_TYPE" key.
        intent.putExtra("KEY_ARGS_ACTIVITY_TYPE", activityType);
        return intent;
    }

    @Override
    public void setLoading(boolean loading) {
        // Relies on loadingState, which is set in onCreate, so the fragment must not call this
        // before the activity has been created.
        loadingState.setLoading(loading);
    }

    private void applyGradientStyle(GradientViewModel gradientViewModel){
        int[] colors = new int[] {
                getResources().getColor(R.color.uo_primary_gradient_start_color),
                getResources().getColor(R.color.uo_primary_gradient_end_color)
        };

        gradientViewModel.applyColors(
                colors
        );

        Window window = getWindow();

        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, Android ignores setStatusBarColor. The status
        // bar takes the gradient's start colour so it matches the top of the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(getResources().getColor(R.color.uo_primary_gradient_start_color));
    }

    private void setupBinding(TridionConfig tridionConfig){
        AccountToolbarLayoutBinding binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_universal_login
        );
        loadingState = new LoadingViewModel();
        // The close-button voice-over text comes from the Tridion config that onCreate passes in.
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel(null,1,false,tridionConfig.getGeneralCloseButtonVoiceOver(), null);

        GradientViewModel gradientViewModel = new GradientViewModel();

        binding.setToolbarTitleViewModel(toolbarListener);
        binding.setCommonViewModel(loadingState);
        binding.setToolbarViewModel(toolbarViewModel);
        binding.setAccountViewModel(gradientViewModel);

        applyGradientStyle(gradientViewModel);
    }
}

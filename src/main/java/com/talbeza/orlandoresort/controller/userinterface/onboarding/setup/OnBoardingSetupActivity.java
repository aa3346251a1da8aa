/*
 * Hosts the account-setup progress screen inside a DialogActivity. createIntent packs an
 * OnboardingAvailability and the dialog's title, analytics names and alert strings into an Intent.
 * onCreate reads that availability from the extras, or from saved state on recreation, and
 * attaches OnBoardingSetupFragment only on first creation. The fragment reports footer actions
 * through onStepResult; close, done and system back all go through handleBackPress. The two dialog
 * callbacks record analytics and finish the activity, and the positive one first schedules a
 * reminder notification.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding.setup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingReminderWorker;
import com.talbeza.orlandoresort.model.state.onboarding.OnboardingAvailability;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;
import com.talbeza.orlandoresort.utils.reminder.ReminderScheduler;

public class OnBoardingSetupActivity extends DialogActivity  {

    /**
     * Filled in onCreate and written out in onSaveInstanceState. handleBackPress reads it to
     * decide between finishing directly and running the superclass back handling.
     */
    private OnboardingAvailability accountProgressState;

    /**
     * Replaces whatever is in the container, tagged with the fragment's class name. It runs only
     * when there is no saved state, so a recreated activity does not stack a second fragment on
     * top of the restored one.
     */
    private void showSetupFragment() {
        OnBoardingSetupFragment setupFragment = OnBoardingSetupFragment.newInstance(accountProgressState);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.view_on_boarding_setup_fragment,
                setupFragment,
                OnBoardingSetupFragment.class.getName())
                .commit();
    }

    /**
     * The availability extra key must match the one onCreate reads back. The remaining strings and
     * the int 1 are handed to DialogActivity.putDialogArgsIntoIntent: screen title, analytics
     * name, alert title and message, right and left action labels, and the analytics names for the
     * yes and no clicks.
     */
    public static Intent createIntent(Context context, OnboardingAvailability availability) {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        Bundle args =  new Bundle();
        args.putParcelable("ARG_ACCOUNT_PROGRESS_STATE_ON_BOARDING_STATE", availability);
        Intent intent = new Intent(context, OnBoardingSetupActivity.class);
        intent.putExtras(args);

        DialogActivity.putDialogArgsIntoIntent(intent,
                tridionConfig.getOnBoardingSetupProgressTitle(),
                "Onboarding Account Setup Progress",
                1,
                tridionConfig.getOnBoardingLocalReminderAlertDialogTitle(),
                tridionConfig.getOnBoardingLocalReminderAlertDialogMessage(),
                tridionConfig.getAccountAuthenticateOAuthLoginCloseAlertDialogActionRightAction(),
                tridionConfig.getAccountAuthenticateOAuthLoginCloseAlertDialogActionLeftAction(),
                "Onboarding Account Setup Close Alert Dialog - Yes",
                "Onboarding Account Setup Close Alert Dialog - No");

        return intent;
    }

    /**
     * Hands a provider of the entitlements flag to AppConfig.resolve. A true result finishes at
     * once; otherwise the superclass back handling runs. It must call super.onBackPressed and not
     * this.onBackPressed, because the override below routes back into onStepResult and would loop.
     */
    private void handleBackPress() {

        if (AppConfig.resolve(new ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return accountProgressState.getEntitlementsAvailable();
            }
        })) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Types 0 (close) and 5 (done) record different click labels but both end in handleBackPress.
     * Any other type, whether from the footer or elsewhere, is ignored.
     */
    @SuppressLint("SwitchIntDef")
    public void onStepResult(int type) {
        switch (type) {
            case 0:
                AnalyticsHelper.trackClick("Onboarding Account Setup Progress",
                        "Onboarding Close", analyticsTracker);
                handleBackPress();
                break;

            case 5:
                AnalyticsHelper.trackClick("Onboarding Account Setup Progress",
                        "Onboarding Account Setup - Done", analyticsTracker);

                handleBackPress();
                break;
            default:
                // Do nothing
                break;
        }
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog, int which) {
        AnalyticsHelper.trackClick("Onboarding Account Setup Progress",
                "Onboarding Local Reminder Alert Dialog - No", analyticsTracker);
        finish();
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int which) {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        AnalyticsHelper.trackClick("Onboarding Account Setup Progress",
                "Onboarding Local Reminder Alert Dialog - Yes", analyticsTracker);

        // Reminder delay in seconds: short in debug, one day otherwise
        int time = AppConfig.isDebug() ? 10 : 86400;

        // Passes the worker class, the worker tag, the int 8, the notification tag, the push title
        // and message, and the delay through to ReminderScheduler unchanged.
        ReminderScheduler.scheduleNotification(OnBoardingReminderWorker.class,
                "ON_BOARDING_REMINDER_WORKER_TAG",
                8,
                "ON_BOARDING_REMINDER_TAG",
                tridionConfig.getOnBoardingLocalReminderPushTitle(),
                tridionConfig.getOnBoardingLocalReminderPushMessage(),
                time);
        finish();
    }

    /**
     * Routes system back through onStepResult(0), so it is tracked as a close and follows the same
     * path as the close control.
     */
    @Override
    public void onBackPressed() {
        onStepResult(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the state comes from the intent extras, with a new empty
        // OnboardingAvailability when there are no extras. On recreation it comes from the
        // saved-state key written in onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras();
            if (args != null) {
                accountProgressState = args.getParcelable("ARG_ACCOUNT_PROGRESS_STATE_ON_BOARDING_STATE");
            } else {
                accountProgressState = new OnboardingAvailability();
            }

            // The fragment transaction is committed before setContentView below. commit() only
            // schedules the transaction, so it runs after the layout holding the fragment
            // container has been set.
            showSetupFragment();
        } else {
            accountProgressState = savedInstanceState.getParcelable("KEY_ARG_SAVE_ACCOUNT_PROGRESS_STATE");
        }

        DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_setup);

        setToolbarTitleWithGravity(CartInventoryErrors.getTridionConfig().getOnBoardingSetupProgressTitle(), Gravity.CENTER);

        setTitle(CartInventoryErrors.getTridionConfig().getOnBoardingSetupProgressTitle());
    }

    /**
     * Uses a key separate from the intent extra's; onCreate reads it only when savedInstanceState
     * is non-null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("KEY_ARG_SAVE_ACCOUNT_PROGRESS_STATE", accountProgressState);
        super.onSaveInstanceState(outState);
    }

}

/*
 * Runs the on-boarding screens: it picks which on-boarding fragment to show from the flow type and
 * launch type returned by getOnBoardingFlowType and getOnBoardingLaunchType, reacts to
 * call-to-action taps in onPositionChanged, and hands off to account, ticket scan, ticket shop and
 * setup screens. For a signed-in user on the default launch, loadFlowState fetches repository data
 * and then waits for two signals before choosing the next step: the repository status stream and
 * the fragment's loading subject. onCreate either restores the shared OnboardingAvailability from
 * saved state or takes it from the repository, and startSetupActivity passes it on. A
 * non-cancelled login or register result, and a successful scan result, rerun that load.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.BuildConfigUtils;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountLoginActivity;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountRegisterActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.BuyTicketsLabel;
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalJSBridgeWebViewActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.setup.OnBoardingSetupActivity;
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.ScanEntitlementActivity;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.onboarding.OnboardingAvailability;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.onboarding.OnBoardingRepository;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;
import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.talbeza.orlandoresort.utils.web.CustomTabUtils;
import com.solranex.coredatalayer.model.state.DataLayerState;
import core.view.customtab.shared.CustomTabsConnection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Main Activity for displaying various On-boarding sections.
 */
public class OnBoardingActivity extends BaseOnBoardingActivity {
    /**
     * Kept package-visible so OnBoardingActivityInjector can assign it directly; the injection
     * call at the top of onCreate must fill it before onCreate reads it.
     */
    OnBoardingRepository onBoardingRepository;

    /**
     * Holds the status and account subscriptions; the error-path callbacks remove them from here
     * again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable statusDisposable;
    private Disposable accountDisposable;
    private OnboardingAvailability onBoardingState;

    /**
     * Set only after a successful scan result on the default launch; when set, proceedIfReady
     * continues the flow instead of showing a ticket result step.
     */
    private boolean ticketScanned;
    private boolean hasTickets;

    /**
     * Both flags must be true before proceedIfReady acts, and loadFlowState clears them each time
     * it starts a load.
     */
    private boolean accountChecked;
    private boolean stateChecked;




    /**
     * Intent starter used by the on-boarding reminder notification.
     * @param context current context
     * @return created intent
     */
    public static Intent createReminderIntent(Context context) {
        // Uses flow type 0 and the default launch type 0, then tags the source so onCreate can
        // record that the notification was tapped.
        final Intent intent = createIntent(context, 0, 0);
        intent.putExtra("KEY_ARGS_INTENT_SOURCE", "NOTIFICATION_CHANNEL_ID_REMINDER");
        return intent;
    }

    /**
     * Intent starter for OnBoardingActivity
     * @param context current context
     * @param onBoardingFlowType On-boarding flow type
     * @param launchType On-boarding launch type, 0 for the default launch
     * @return created intent
     */
    public static Intent createIntent(Context context, int onBoardingFlowType, int launchType) {
        final Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra("KEY_ARGS_ON_BOARDING_FLOW_TYPE", onBoardingFlowType);
        intent.putExtra("KEY_ARGS_ON_BOARDING_LAUNCH_TYPE", launchType);
        return intent;
    }

    @Override
    protected int[] getStatusBarColors() {
        int startColor = getResources().getColor(R.color.uo_primary_gradient_start_color);
        int endColor = getResources().getColor(R.color.uo_primary_gradient_end_color);

        return new int[] { startColor, endColor };
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onPositionChanged(int itemType) {
        // Both values are read before the switch even though only some cases use them.
        final DataLayerState dataLayerState = coreDataLayerFacade.getState(this);
        final TridionConfig config = CartInventoryErrors.getTridionConfig();
        Intent intent;
        switch (itemType) {
            // enable location
            case 9:
                AnalyticsHelper.trackClick("Location Services", "Onboarding Location Services Allow", analyticsTracker);
                requestLocationPermission();
                break;
            // shop tickets
            case 13:
                AnalyticsHelper.trackClick("Purchase Tickets", "Onboarding Shop Tickets", analyticsTracker);
                String buyTicketsURL = dataLayerState.getTicketWebStoreUrl();
                // An empty or missing store URL makes this tap do nothing and leaves the activity
                // open.
                if (!TextUtils.isEmpty(buyTicketsURL)) {
                    if (BuildConfigUtils.useJsBridge()) {
                        startActivity(UniversalJSBridgeWebViewActivity.createIntent(this,
                                uprContentProvider.getString(BuyTicketsLabel.HOLLYWOOD_BUY_TICKETS_TITLE.getKey()),
                                buyTicketsURL,
                                null));
                        // This path closes on-boarding straight away, while openBuyTickets closes
                        // it later or after its own fallback.
                        finish();
                    } else {
                        openBuyTickets(buyTicketsURL);
                    }
                }
                break;
            // continue within the current flow
            case 5:
                handleFlowType(getOnBoardingFlowType());
                break;
            // create account
            case 1:
                AnalyticsHelper.trackClick("Create Account", "Onboarding Create Account", analyticsTracker);
                // Register and sign-in share request code 10002, so onActivityResult handles both
                // the same way.
                intent = AccountRegisterActivity.newInstanceIntentWithParams(this,
                        config.getOnBoardingAlertDialogTitle(),
                        config.getOnBoardingAlertDialogMessage(),
                        config.getOnBoardingAlertDialogConfirmation(),
                        config.getOnBoardingAlertDialogDismiss(),
                        "Onboarding Close Alert Dialog - Yes",
                        "Onboarding Close Alert Dialog - No",
                        1);
                // CLEAR_TOP is added only for register; the sign-in intent at case 3 starts
                // without it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 10002);
                break;
            // sign in
            case 3:
                AnalyticsHelper.trackClick("Create Account", "Onboarding Sign In", analyticsTracker);
                // A user who is already signed in gets the click tracked but no login screen.
                if (AccountState.isLoggedIn()) {
                    return;
                }
                intent = AccountLoginActivity.newInstanceIntentWithParams(this,
                        config.getOnBoardingAlertDialogTitle(),
                        config.getOnBoardingAlertDialogMessage(),
                        config.getOnBoardingAlertDialogConfirmation(),
                        config.getOnBoardingAlertDialogDismiss(),
                        "Onboarding Close Alert Dialog - Yes",
                        "Onboarding Close Alert Dialog - No",
                        1);
                startActivityForResult(intent, 10002);
                break;
            // scan tickets
            case 14:
                AnalyticsHelper.trackClick("Scan Tickets", "Onboarding Scan Tickets", analyticsTracker);
                startActivityForResult(ScanEntitlementActivity.createIntent(this, 0), 10006);
                break;
            // skip
            case 4:
                onSkipClicked();
                break;
            // has tickets
            case 11:
                AnalyticsHelper.trackClick("Tickets Not Found", "Onboarding Tickets Not Found - Has Tickets", analyticsTracker);
                // The types swap: the has-tickets choice shows fragment type 12 and the no-tickets
                // choice shows type 11.
                showOnBoardingFragment(12);
                break;
            // no tickets
            case 12:
                AnalyticsHelper.trackClick("Tickets Not Found", "Onboarding Tickets Not Found - No Tickets", analyticsTracker);
                showOnBoardingFragment(11);
                break;
            default:
                Timber.d("Invalid itemType: itemType not defined in CTAType.");
        }
    }

    private void onSkipClicked() {
        // Flow types 11 and 12 continue through continueOrFinish, type 8 goes straight to setup,
        // and any other type closes the activity.
        final int onboardingType = getOnBoardingFlowType();

        switch (onboardingType) {
            case 11:
                AnalyticsHelper.trackClick("Purchase Tickets", "Onboarding Shop Tickets Later", analyticsTracker);
                continueOrFinish();
                break;
            case 12:
                AnalyticsHelper.trackClick("Scan Tickets", "Onboarding Scan Tickets Maybe Later", analyticsTracker);
                continueOrFinish();
                break;
            case 8:
                AnalyticsHelper.trackClick("Location Services", "Onboarding Location Services Maybe Later", analyticsTracker);
                startSetupActivity();
                break;
            default:
                Timber.d("Skip click is not handled in this onboarding flow.");
                finish();
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        // Only flow type 1 has a page name; every other type reports an empty string.
        switch (getOnBoardingFlowType()) {
            case 1:
                return "Create Account";
            default:
                Timber.d("Undefined on-boarding flow type");
                return "";
        }
    }

    @Override
    protected void onLocationPermissionGranted() {
        // Permission is checked again here, so if it is still absent nothing happens.
        if (LocationManager2.hasLocationPermission(this)) {
            // Launch type 1 just closes, launch type 0 goes on to setup, and any other launch type
            // stays on screen.
            if (getOnBoardingLaunchType() == 1) {
                finish();
            } else if (getOnBoardingLaunchType() == 0) {
                startSetupActivity();
            }
        }
    }

    @Override
    protected boolean shouldShowReminderDialog() {
        return (getOnBoardingLaunchType() == 0);
    }

    @Override
    protected void onFirstLaunch() {
        if (getOnBoardingLaunchType() == 0) {
            startFlow();
        } else {
            // A non-default launch needs a signed-in user; without one the activity closes and
            // shows a debug toast.
            if (!AccountState.isLoggedIn()) {
                finish();
                UiUtils.showDebugToast(this, "User not signed in. Cannot start on boarding", Toast.LENGTH_LONG);
            } else {
                handleUnhandledFlow();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10002) {
            // Cancelling login or register ends on-boarding; any other result reloads the flow
            // state at the bottom of this method.
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
                return;
            }
        } else if (requestCode == 10006) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // When launched with type 1, a successful scan is reported back to the caller instead
            // of continuing here.
            if (getOnBoardingLaunchType() == 1) {
                setResult(Activity.RESULT_OK);
                finish();
                return;
            } else {
                // Marks the scan so the reload below calls continueOrFinish rather than showing
                // the ticket result step, and updates the shared state to show entitlements are
                // available.
                ticketScanned = true;
                onBoardingState.setEntitlementsAvailable(true);
            }
        } else {
            Timber.d("Unhandled request code.");
            // Request codes other than 10002 and 10006 skip the reload.
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        loadFlowState();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come first because the following lines read onBoardingRepository.
        AppComponentHolder.getInstance(UniversalOrlandoApplication.getInstance()).getComponent().injectOnBoardingActivity(this);

        if (savedInstanceState == null) {
            onBoardingState = onBoardingRepository.getOnBoardingState();
        } else {
            // After recreation the saved state replaces the repository's copy, so the activity and
            // repository share the same object.
            onBoardingState = savedInstanceState.getParcelable("KEY_ARGS_SAVE_ON_BOARDING_STATE_TAG");
            onBoardingRepository.setOnBoardingState(onBoardingState);
        }
        // Registers the repository as a lifecycle observer of this activity.
        getLifecycle().addObserver(onBoardingRepository);
        // createReminderIntent sets this source extra, so the push-tap click is tracked only for
        // launches that carry it.
        if (getIntent().getStringExtra("KEY_ARGS_INTENT_SOURCE") != null && getIntent().getStringExtra("KEY_ARGS_INTENT_SOURCE").equals("NOTIFICATION_CHANNEL_ID_REMINDER")) {
            AnalyticsHelper.trackClick("Mobile Local Push Notification", "Onboarding Local Reminder Push", analyticsTracker);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so the restore branch in onCreate can put the same state back into the repository.
        outState.putParcelable("KEY_ARGS_SAVE_ON_BOARDING_STATE_TAG", onBoardingState);
        super.onSaveInstanceState(outState);
    }

    private void handleUnhandledFlow() {
        final int onBoardingFlowType = getOnBoardingFlowType();
        // Only flow type 12 is handled; other flow types just log and leave the screen as it is.
        switch (onBoardingFlowType) {
            case 12:
                showOnBoardingFragment(12);
                break;
            default:
                Timber.d(" Unhandled onboarding flow.");
        }
    }

    @SuppressLint("SwitchIntDef")
    private void handleFlowType(int onBoardingFlowType) {
        switch (onBoardingFlowType) {
            // Flow type 3 continues the flow, types 1, 2 and 8 are deliberately left as no-ops,
            // and any other type is logged.
            case 3:
                AnalyticsHelper.trackClick("Tickets Found", "Onboarding Tickets Found Continue", analyticsTracker);
                continueOrFinish();
                break;
            case 1:
            case 2:
            case 8:
                break;
            default:
                Timber.d("Invalid On-boarding flow type.");
        }
    }

    private void continueOrFinish() {
        // On the default launch the flow moves on to the location check and setup; any other
        // launch type closes the activity.
        if (getOnBoardingLaunchType() == 0) {
            checkLocationAndSetup();
        } else {
            finish();
        }
    }


    private void checkLocationAndSetup() {
        if (getOnBoardingLaunchType() == 0) {
            // Without location permission it shows fragment type 8 first; with it the flow goes
            // straight to setup.
            if (!LocationManager2.hasLocationPermission(this)) {
                showOnBoardingFragment(8);
            } else {
                startSetupActivity();
            }
        }
    }

    private void startSetupActivity() {
        final Intent intent = OnBoardingSetupActivity.createIntent(this, onBoardingState);
        final androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_up, R.anim.no_animation);
        startActivity(intent, options.toBundle());
        // Finishing after the start means back navigation from setup does not return to
        // on-boarding.
        OnBoardingActivity.this.finish();
    }

    private void startFlow() {
        // A signed-out user is shown fragment type 1 first; a signed-in user goes straight to
        // loading the flow state.
        if (!AccountState.isLoggedIn()) {
            showOnBoardingFragment(1);
        } else {
            loadFlowState();
        }
    }

    private void loadFlowState() {
        // These flags are reset before subscribing, so stale results from an earlier load cannot
        // satisfy proceedIfReady.
        accountChecked = false;
        stateChecked = false;
        hasTickets = false;

        // Fragment type 2 is shown while loading; setupCallback subscribes to its loading subject
        // only when the flow type is 2.
        showOnBoardingFragment(2);

        onBoardingRepository.fetchOnBoardingData();
        statusDisposable = onBoardingRepository
                .observeStatus()
                .subscribe(this::onStateReady,
                        GamificationErrorHandler::logError,
                        this::onStateError);
        disposables.add(statusDisposable);
    }

    private void onStateReady(Boolean ready) throws Exception {
        // A false emission is ignored, and stateChecked stays false until the stream emits true.
        if (ready) {
            stateChecked = true;
            // Reads from the shared state object, so a scan result applied in onActivityResult is
            // seen here.
            hasTickets = onBoardingState.getEntitlementsAvailable();
            proceedIfReady();
        }
    }

    private void onStateError() throws Exception {
        if (statusDisposable != null) {
            disposables.remove(statusDisposable);
        }
    }

    private void onAccountChecked(Boolean checked) throws Exception {
        // The emitted value is stored directly, so a later false can block proceedIfReady again.
        accountChecked = checked;
        proceedIfReady();
    }

    private void onAccountError() throws Exception {
        if (accountDisposable != null) {
            disposables.remove(accountDisposable);
        }
    }

    private void advanceFlow() {
        // For example, the status reports ready while entitlements are false, so hasTickets is
        // false and fragment type 10 is shown; with entitlements it would be type 3.
        showOnBoardingFragment(hasTickets ? 3 : 10);
    }

    private void proceedIfReady() {
        // The two signals can arrive in either order: if status is ready first nothing happens,
        // and the later account emission of true triggers the step.
        if (accountChecked && stateChecked) {
            if (ticketScanned) {
                continueOrFinish();
            } else {
                advanceFlow();
            }
        }
    }

    @Override
    protected void setupCallback(OnBoardingFragment fragment) {
        // Only a fragment created for flow type 2 feeds accountChecked, so other flow types never
        // reach proceedIfReady's action.
        if (getOnBoardingFlowType() == 2) {
            accountDisposable = fragment
                    .getLoadingSubject()
                    .subscribe(this::onAccountChecked,
                            GamificationErrorHandler::logError,
                            this::onAccountError);
            disposables.add(accountDisposable);
        }
    }

    private void openBuyTickets(final String buyTicketsUrl) {
        // With no package available for custom tabs, the store opens in the in-app web view and
        // on-boarding closes immediately.
        if (core.view.customtab.shared.CustomTabPackages.getPackageNameToUse(this) == null) {
            startActivity(UniversalJSBridgeWebViewActivity.createIntent(this,
                    uprContentProvider.getString(BuyTicketsLabel.HOLLYWOOD_BUY_TICKETS_TITLE.getKey()),
                    buyTicketsUrl,
                    null));
            OnBoardingActivity.this.finish();
        } else {
            final CustomTabsConnection connection = new CustomTabsConnection(this);
            // The tab is launched only after the connection reports warm-up, and it uses the
            // connection's session.
            connection.bindCustomTabsService(new CustomTabsConnection.NavigationEventCallback() {
                @Override
                public void onNavigationEvent(int event) {
                    // On navigation event 6 the service is unbound and the activity closes.
                    if (event == 6) {
                        connection.unbindCustomTabService();
                        OnBoardingActivity.this.finish();
                    }
                }

                @Override
                public void onExtraCallback(String callbackName) {
                    if (callbackName.equalsIgnoreCase("onWarmupCompleted")) {
                        androidx.browser.customtabs.CustomTabColorSchemeParams customTabsIntent = new androidx.browser.customtabs.CustomTabColorSchemeParams
                                .Builder()
                                .setToolbarColor(CustomTabUtils.getPrimaryColor(OnBoardingActivity.this)).build();
                        new androidx.browser.customtabs.CustomTabsIntent
                                .Builder(connection.getSession())
                                .setDefaultColorSchemeParams(customTabsIntent)
                                .setStartAnimations(OnBoardingActivity.this, R.anim.slide_in_up, R.anim.slide_out_down)
                                .build()
                                .launchUrl(OnBoardingActivity.this, Uri.parse(buyTicketsUrl));
                    }
                }
            });
        }
    }
}

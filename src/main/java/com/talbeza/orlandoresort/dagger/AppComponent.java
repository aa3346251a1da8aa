/*
 * Declares the dependency graph's entry points used by the app's Android classes. Three accessors
 * hand out child graphs for the global design library, the ride reservation library and
 * gamification. Every other method takes an object that was created outside the graph and fills
 * its injectable members from the graph's bindings. AppComponentHolder builds the implementation
 * from an AppModule and keeps one instance, so callers reach these methods through that holder.
 */
package com.talbeza.orlandoresort.dagger;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.fence.UniversalPlayNotificationReceiver;
import com.talbeza.orlandoresort.controller.fence.ble.UniversalBeaconReceiver;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountScreen;
import com.talbeza.orlandoresort.controller.userinterface.alerts.SetAlertsOnBootCompletedService;
import com.talbeza.orlandoresort.controller.userinterface.alerts.TriggerShowAlertService;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanManualFragment;
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkActivity;
import com.talbeza.orlandoresort.controller.userinterface.dialog.ParkHoursDialog;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterScreen;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterDialog;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivity;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherFragment;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingFragment;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingActivity;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingReminderWorker;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui.RRQueuesFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.TransactionFilterDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.wayfinding.WayfindingService;
import com.talbeza.orlandoresort.dagger.gamification.GamificationComponent;
import com.talbeza.orlandoresort.model.state.account.AccountLoginManager;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.push.HandlePushService;
import com.talbeza.orlandoresort.utils.location.LocationResetWorker;
import com.solranex.globaldesign.dagger.Injector;
import com.solranex.ridereservation.di.AppInjector;

public interface AppComponent {

    Injector getGlobalDesignComponent();
    AppInjector getRideReservationComponent();

    /**
     * Takes the base class rather than each screen, so every toolbar activity calls this one
     * method; Dagger members injection sets only fields declared on the parameter's type and its
     * supertypes, so fields added in a subclass stay unset.
     */
    void injectBaseToolbarActivity(com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity baseToolbarActivity);

    void injectBaseBottomSheetFragment(com.talbeza.orlandoresort.controller.userinterface.global.BaseBottomSheetFragment baseBottomSheetFragment);

    void injectScanManualFragment(ScanManualFragment scanManualFragment);

    /**
     * The same base-class rule applies here: fragments extending BaseFragment come through this
     * method, and fields declared only in a subclass are not set by this call.
     */
    void injectBaseFragment(BaseFragment baseFragment);
    void injectBaseMobileFoodOrderingActivity(BaseMobileFoodOrderingActivity baseMobileFoodOrderingActivity);
    void injectFilterScreen(FilterScreen filterScreen);

    void injectBaseMobileFoodOrderingFragment(BaseMobileFoodOrderingFragment baseMobileFoodOrderingFragment);

    /**
     * AppComponentHolder.getGamificationComponent forwards to this method, so both routes give the
     * same result.
     */
    GamificationComponent getGamificationComponent();

    /**
     * Members injection only works on an instance made elsewhere, so the login manager must call
     * this itself before it uses any injected field.
     */
    void injectAccountLoginManager(AccountLoginManager loginManager);
    void injectTransactionFilterDialogFragment(TransactionFilterDialogFragment transactionFilterDialogFragment);
    void injectTicketFilterDialog(TicketFilterDialog ticketFilterDialog);

    void injectAccountScreen(AccountScreen accountScreen);

    void injectParkHoursDialog(ParkHoursDialog parkHoursDialog);

    void injectOnBoardingActivity(OnBoardingActivity activity);

    void injectLauncherActivity(LauncherActivity activity);

    void injectLauncherFragment(LauncherFragment fragment);
    /**
     * Each service, worker and receiver below must call its method before it reads an injected
     * field, because members injection only runs when the method is invoked.
     */
    void injectAccountLoginService(AccountLoginService service);

    void injectHandlePushService(HandlePushService service);

    /**
     * The application passes itself in here; any injected field it reads before this call is still
     * null.
     */
    void injectApplication(UniversalOrlandoApplication universalOrlandoApplication);

    void injectOnBoardingReminderWorker(OnBoardingReminderWorker worker);
    
    void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);

    void injectLocationResetWorker(LocationResetWorker locationResetWorker);

    void injectWayfindingService(WayfindingService service);

    void injectEntryPointScreen(RRQueuesFragment entryPointScreen);

    void injectSetAlertsOnBootCompletedService(SetAlertsOnBootCompletedService service);

    void injectTriggerShowAlertService(TriggerShowAlertService service);

    void injectPlayNotificationReceiver(UniversalPlayNotificationReceiver receiver);

    void injectBeaconReceiver(UniversalBeaconReceiver receiver);

}

package com.talbeza.orlandoresort.dagger;

import android.content.Context;

import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileHelper;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplicationInjector;
import com.talbeza.orlandoresort.controller.fence.FenceManager;
import com.talbeza.orlandoresort.controller.fence.FenceManagerFactory;
import com.talbeza.orlandoresort.controller.fence.UniversalPlayNotificationReceiver;
import com.talbeza.orlandoresort.controller.fence.UniversalPlayNotificationReceiverInjector;
import com.talbeza.orlandoresort.controller.fence.ble.BeaconManager;
import com.talbeza.orlandoresort.controller.fence.ble.BeaconManagerFactory;
import com.talbeza.orlandoresort.controller.fence.ble.UniversalBeaconReceiver;
import com.talbeza.orlandoresort.controller.fence.ble.UniversalBeaconReceiverInjector;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountFragment;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.alerts.SetAlertsOnBootCompletedService;
import com.talbeza.orlandoresort.controller.userinterface.alerts.SetAlertsOnBootCompletedServiceInjector;
import com.talbeza.orlandoresort.controller.userinterface.alerts.TriggerShowAlertService;
import com.talbeza.orlandoresort.controller.userinterface.alerts.TriggerShowAlertServiceInjector;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScannerFragment;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScannerFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkActivity;
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayFragment;
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.dialog.BaseDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.dialog.BaseDialogFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterFragment;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.notifications.GameNotificationsActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.notifications.GameNotificationsActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuestionFragment;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuestionFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizResultActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizResultActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaFragment;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaHomeActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaHomeActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.SingleAnswerQuestionFragment;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.SingleAnswerQuestionFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.global.GlobalActivity;
import com.talbeza.orlandoresort.controller.userinterface.global.GlobalActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.global.GlobalDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.global.GlobalDialogFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.global.GlobalFragment;
import com.talbeza.orlandoresort.controller.userinterface.global.GlobalFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.IceTicketsFilterFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.IceTicketsFilterFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivity;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherFragment;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingFragment;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingActivity;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingReminderWorker;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingReminderWorkerInjector;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui.RideReservationEntryFragment;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui.RideReservationEntryFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.wayfinding.WayfindingService;
import com.talbeza.orlandoresort.controller.userinterface.wayfinding.WayfindingServiceInjector;
import com.talbeza.orlandoresort.dagger.gamification.GamificationComponent;
import com.talbeza.orlandoresort.gamehub.business.data.game.GameRepository;
import com.talbeza.orlandoresort.gamehub.business.data.game.local.GameLocalDataSource;
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GameRemoteDataSource;
import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository;
import com.talbeza.orlandoresort.gamehub.business.data.player.local.PlayerLocalDataSource;
import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource;
import com.talbeza.orlandoresort.gamehub.di.GameFrameworkDataSourceFactory;
import com.talbeza.orlandoresort.gamehub.di.GameHubApiFactory;
import com.talbeza.orlandoresort.gamehub.di.GameHubModule;
import com.talbeza.orlandoresort.gamehub.di.GameHubPlayerApiFactory;
import com.talbeza.orlandoresort.gamehub.di.GameLocalDataSourceFactory;
import com.talbeza.orlandoresort.gamehub.di.GameRemoteDataSourceFactory;
import com.talbeza.orlandoresort.gamehub.di.GameRepositoryFactory;
import com.talbeza.orlandoresort.gamehub.di.GameSyncManagerFactory;
import com.talbeza.orlandoresort.gamehub.di.PlayerLocalDataSourceFactory;
import com.talbeza.orlandoresort.gamehub.di.PlayerRemoteDataSourceFactory;
import com.talbeza.orlandoresort.gamehub.di.PlayerRepositoryFactory;
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameFrameworkDataSource;
import com.talbeza.orlandoresort.gamehub.network.GameHubApi;
import com.talbeza.orlandoresort.gamehub.network.sync.GameSyncManager;
import com.talbeza.orlandoresort.helper.GamificationHelper;
import com.talbeza.orlandoresort.helper.GamificationHelperFactory;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountLoginServiceInjector;
import com.talbeza.orlandoresort.model.state.account.AccountStateManager;
import com.talbeza.orlandoresort.model.state.account.AccountStateManagerInjector;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepositoryFactory;
import com.talbeza.orlandoresort.network.onboarding.OnBoardingRepository;
import com.talbeza.orlandoresort.push.HandlePushService;
import com.talbeza.orlandoresort.push.HandlePushServiceInjector;
import com.talbeza.orlandoresort.utils.location.LocationResetWorker;
import com.talbeza.orlandoresort.utils.location.LocationResetWorkerInjector;
import com.talbeza.orlandoresort.utils.location.LocationService;
import com.solranex.analytics.AnalyticsManager;
import com.solranex.coredatalayer.CoreDataManager;
import com.solranex.globaldesign.GlobalDesignManager;
import com.solranex.globaldesign.activity.DesignActivity;
import com.solranex.globaldesign.activity.DesignActivityInjector;
import com.solranex.globaldesign.dagger.GlobalDesignComponent;
import com.solranex.ridereservation.PQReservationManager;
import com.solranex.ridereservation.PQReservationManagerInjector;
import com.solranex.ridereservation.RideReservationManager;
import com.solranex.ridereservation.database.RideReservationDB;
import com.solranex.ridereservation.di.RideReservationComponent;
import com.solranex.ridereservation.di.RideReservationDbFactory;
import com.solranex.ridereservation.di.RideReservationDbModule;
import com.solranex.ridereservation.interfaces.ReservationLocalization;
import com.solranex.ridereservation.network.ReservationRepository;
import com.solranex.ridereservation.interfaces.ReservationService;
import com.solranex.ridereservation.interfaces.ReservationStatus;
import com.solranex.ridereservation.network.ReservationApi;
import com.solranex.ridereservation.network.ReservationApiFactory;
import com.solranex.ridereservation.ui.base.BaseActivity;
import com.solranex.ridereservation.ui.base.BaseActivityInjector;
import com.solranex.ridereservation.ui.base.BaseFragment;
import com.solranex.ridereservation.ui.base.BaseFragmentInjector;
import com.solranex.uprlocalization.LocalizationHelper;
import com.solranex.uprlocalization.LocalizationHelperFactory;
import com.solranex.uprlocalization.LocalizationModule;
import com.solranex.uprlocalization.LocalizationService;
import com.solranex.uprlocalization.LocalizationServiceFactory;
import com.solranex.uprlocalization.common.LocalizationDataSource;
import com.solranex.uprlocalization.common.LocalizationPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

/**
 * Field-injects app-wide services into activities, fragments, services, workers and receivers.
 * Most objects are cached per component instance, so sharing holds only among objects injected
 * from the same component.
 */
public final class AppComponentImpl implements AppComponent {

  private final AppComponentImpl self = this;

  private final AppModule appModule;

  private final LocalizationModule localizationModule;

  /**
   * Provides LocalizationPreferences, one of the two inputs to the localization service.
   */
  private Provider<LocalizationPreferences> contextProvider;

  /**
   * Provides LocalizationDataSource, the other input to the localization service.
   */
  private Provider<LocalizationDataSource> applicationProvider;

  private Provider<LocalizationService> localizationProvider;

  private Provider<GlobalDesignManager> globalDesignProvider;

  private Provider<CoreDataManager> coreDataProvider;

  private Provider<LocationService> locationProvider;

  private Provider<AnalyticsManager> analyticsProvider;

  private Provider<BeaconManager>
      beaconReceiverProvider;

  private Provider<FenceManager> fenceManagerProvider;

  private Provider<RideReservationManager> rideReservationManagerProvider;

  private Provider<RideReservationDB> rideReservationDbProvider;

  private Provider<ReservationApi> reservationApiProvider;

  private Provider<ReservationLocalization> reservationInterfaceProvider;

  private Provider<ReservationStatus> reservationStatusProvider;

  private Provider<ReservationService> reservationServiceProvider;

  private Provider<ReservationRepository> reservationRepositoryProvider;

  private Provider<GameLocalDataSource>
      gameLocalDataProvider;

  /**
   * This and the next field are separate GameHubApi bindings from different factories, each cached
   * on its own. They need not be the same object.
   */
  private Provider<GameHubApi> gameNetworkProvider;

  private Provider<GameHubApi> gameNetworkClientProvider;

  private Provider<GameRemoteDataSource>
      gameRemoteDataProvider;

  private Provider<GameFrameworkDataSource>
      gameFrameworkDataProvider;

  private Provider<GameRepository>
      gameRepositoryProvider;

  private Provider<PlayerLocalDataSource>
      playerLocalDataProvider;

  private Provider<PlayerRemoteDataSource>
      playerRemoteDataProvider;

  private Provider<PlayerRepository>
      playerRepositoryProvider;

  private Provider<GameSyncManager>
      gameSyncProvider;

  private Provider<GamificationHelper> helperProvider;

  /**
   * Holds the uncached context binding that feeds the gamification repository and the ride
   * reservation database.
   */
  private Provider<Context> contextProviderHolder;

  private Provider<GamificationRepository> gamificationRepositoryProvider;

  private Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  /**
   * appModule and localizationModule are kept because the helper methods at the bottom call
   * factories with them after construction. The ride reservation and game hub modules are used
   * only inside initialize.
   */
  private AppComponentImpl(AppModule appModuleParam, LocalizationModule localizationModuleParam,

      RideReservationDbModule rideReservationDBModuleParam,
      GameHubModule gamehubModuleParam) {

    appModule = appModuleParam;
    localizationModule = localizationModuleParam;

    initialize(appModuleParam, localizationModuleParam, rideReservationDBModuleParam, gamehubModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider is built here in dependency order. Each field is read at the moment its
   * create(...) call runs. A provider must therefore be assigned before any later line that passes
   * it on; moving a line above one of its inputs passes a null field instead. DoubleCheck.provider
   * and SingleCheck.provider do not call get(), so the wrapped objects are built lazily on their
   * first get().
   */
  private void initialize(final AppModule appModuleParam, final LocalizationModule localizationModuleParam,
                          final RideReservationDbModule rideReservationDBModuleParam, final GameHubModule gamehubModuleParam) {

    // DoubleCheck caches behind a lock. The first get() builds the LocalizationPreferences, and
    // every later get() from any thread returns that same object for the life of this component.
    this.contextProvider = DoubleCheck.provider(LocalizationPreferencesFactory.create(appModuleParam));

    this.applicationProvider = DoubleCheck.provider(LocalizationDataSourceFactory.create(appModuleParam));

    // This takes both providers above. Many later providers take localizationProvider, so this
    // line must stay ahead of them.
    this.localizationProvider =
      DoubleCheck.provider(LocalizationServiceFactory.create(localizationModuleParam, contextProvider,
        applicationProvider));

    // Needs localizationProvider already assigned.
    this.globalDesignProvider =
      DoubleCheck.provider(GlobalDesignManagerFactory.create(appModuleParam, localizationProvider));

    // Needs localizationProvider already assigned. Location, analytics, beacon, game data and
    // reservation status all take coreDataProvider, so it must come before them.
    this.coreDataProvider = DoubleCheck.provider(CoreDataManagerFactory.create(appModuleParam, localizationProvider));

    // Needs coreDataProvider assigned first.
    this.locationProvider = DoubleCheck.provider(LocationServiceFactory.create(appModuleParam, coreDataProvider));

    // All three inputs (location, localization, core data) must already be assigned.
    this.analyticsProvider =
      DoubleCheck.provider(AnalyticsManagerFactory.create(appModuleParam, locationProvider, localizationProvider,
        coreDataProvider));

    // SingleCheck also caches, but without a lock. If two threads race on the first get(), the
    // factory can run more than once, though later calls return one cached value. Both the fence
    // manager below and injectBeaconReceiver2 read this provider.
    this.beaconReceiverProvider = SingleCheck.provider(BeaconManagerFactory.create(coreDataProvider, analyticsProvider));

    // Must follow the beacon provider. The fence manager is cached under DoubleCheck on top of the
    // SingleCheck beacon provider.
    this.fenceManagerProvider = DoubleCheck.provider(FenceManagerFactory.create(beaconReceiverProvider));

    // This is a SingleCheck cache, so the same race note as the beacon provider applies.
    // LauncherFragment injection is its only reader here.
    this.rideReservationManagerProvider = SingleCheck.provider(RideReservationManagerFactory.create(appModuleParam));

    this.gameLocalDataProvider = DoubleCheck.provider(GameLocalDataSourceFactory.create(gamehubModuleParam, coreDataProvider));
    this.gameNetworkProvider = DoubleCheck.provider(GameHubApiFactory.create(gamehubModuleParam));
    this.gameNetworkClientProvider = DoubleCheck.provider(GameHubPlayerApiFactory.create(gamehubModuleParam));
    // Takes both GameHubApi providers, so both must be assigned above.
    this.gameRemoteDataProvider = DoubleCheck.provider(GameRemoteDataSourceFactory.create(gamehubModuleParam, gameNetworkProvider, gameNetworkClientProvider));
    this.gameFrameworkDataProvider = DoubleCheck.provider(GameFrameworkDataSourceFactory.create(gamehubModuleParam));
    // Needs local, remote and framework game data assigned first.
    this.gameRepositoryProvider = DoubleCheck.provider(GameRepositoryFactory.create(gamehubModuleParam, gameLocalDataProvider, gameRemoteDataProvider, gameFrameworkDataProvider));
    this.playerLocalDataProvider = DoubleCheck.provider(PlayerLocalDataSourceFactory.create(gamehubModuleParam));
    // Remote player data takes only the second GameHubApi provider.
    this.playerRemoteDataProvider = DoubleCheck.provider(PlayerRemoteDataSourceFactory.create(gamehubModuleParam, gameNetworkClientProvider));
    this.playerRepositoryProvider = DoubleCheck.provider(PlayerRepositoryFactory.create(gamehubModuleParam, playerLocalDataProvider, playerRemoteDataProvider));
    // Comes last in the game hub chain because it needs both repositories. LauncherFragment is its
    // only reader here.
    this.gameSyncProvider = DoubleCheck.provider(GameSyncManagerFactory.create(gamehubModuleParam, gameRepositoryProvider, playerRepositoryProvider));

    // This provider is not wrapped in a cache, so every get() goes straight to the factory. It has
    // to be assigned here because gamificationRepositoryProvider and rideReservationDbProvider
    // take it below.
    this.contextProviderHolder =
            ContextFactory.create(appModuleParam);

    // Uses the uncached context provider, so it must follow the line above.
    this.gamificationRepositoryProvider = DoubleCheck.provider(GamificationRepositoryFactory.create(contextProviderHolder));

    // Takes no inputs. One helper is cached and shared by every gamification screen that injects
    // it.
    this.helperProvider = DoubleCheck.provider(GamificationHelperFactory.create());

    this.reservationInterfaceProvider =
      DoubleCheck.provider(ReservationLocalizationFactory.create(appModuleParam, localizationProvider));

    this.reservationStatusProvider =
      DoubleCheck.provider(ReservationStatusFactory.create(appModuleParam, coreDataProvider));

    this.reservationServiceProvider =
      DoubleCheck.provider(ReservationServiceFactory.create(appModuleParam));

    this.reservationRepositoryProvider =
      DoubleCheck.provider(ReservationRepositoryFactory.create(appModuleParam));

    // This provider is also unwrapped, so nothing at this level caches the RideReservationDB. It
    // must be set before reservationApiProvider, which takes it as an input.
    this.rideReservationDbProvider =
            RideReservationDbFactory.create(rideReservationDBModuleParam, contextProviderHolder);

    // Must come after the service, repository, database and localization providers it takes.
    this.reservationApiProvider =
      DoubleCheck.provider(ReservationApiFactory.create(reservationServiceProvider,
              reservationRepositoryProvider, rideReservationDbProvider, reservationInterfaceProvider));

    // SingleCheck cache; OnBoardingActivity injection is its only reader here.
    this.onBoardingRepositoryProvider =
            SingleCheck.provider(OnBoardingRepositoryFactory.create(appModuleParam));

  }

  @Override
  public GamificationComponent getGamificationComponent() {
    // A new subcomponent object is made on each call. It holds only this component and reads this
    // component's providers, so cached objects are shared between every subcomponent instance and
    // the parent.
    return new GamificationComponentImpl(self);
  }

  @Override
  public GlobalDesignComponent getGlobalDesignComponent() {
    // A fresh instance on each call, backed by the same cached GlobalDesignManager as the parent.
    return new GlobalDesignComponentImpl(self);
  }

  @Override
  public RideReservationComponent getRideReservationComponent() {
    // A fresh instance on each call; all reservation objects it injects come from this component's
    // caches.
    return new RideReservationComponentImpl(self);
  }

  @Override
  public void injectApplication(UniversalOrlandoApplication universalOrlandoApplication) {
    injectApplication2(universalOrlandoApplication);
  }

  @Override
  public void injectGlobalActivity(
    GlobalActivity global) {
    injectGlobalActivity2(global);
  }

  @Override
  public void injectGlobalDialogFragment(
    GlobalDialogFragment global) {
    injectGlobalDialogFragment2(global);
  }

  @Override
  public void injectGlobalFragment(
      GlobalFragment global) {
    injectGlobalFragment2(global);
  }

  @Override
  public void injectAccountStateManager(AccountStateManager accountLoginManager) {
    injectAccountState(accountLoginManager);
  }

  @Override
  public void injectAccountFragment(AccountFragment account) {
    injectAccountFragment2(account);
  }

  @Override
  public void injectAccountLoginService(AccountLoginService accountLoginService) {
    injectAccountLoginService2(accountLoginService);
  }

  @Override
  public void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity) {
    injectDeepLinkActivity2(deepLinkActivity);
  }

  @Override
  public void injectBaseDialogFragment(
      BaseDialogFragment dialog) {
    injectDialog(dialog);
  }

  @Override
  public void injectFilterFragment(FilterFragment filter) {
    injectFilterFragment2(filter);
  }

  @Override
  public void injectHandlePushService(HandlePushService handlePushService) {
    injectHandlePushService2(handlePushService);
  }

  @Override
  public void injectIceTicketsFilterFragment(IceTicketsFilterFragment ice) {
    injectIceTicketsFilter(ice);
  }

  @Override
  public void injectLauncherActivity(LauncherActivity launcherActivity) {
    injectLauncherActivity2(launcherActivity);
  }

  @Override
  public void injectLauncherFragment(LauncherFragment launcherFragment) {
    injectLauncherFragment2(launcherFragment);
  }

  @Override
  public void injectLocationResetWorker(LocationResetWorker locationResetWorker) {
    injectLocationResetWorker2(locationResetWorker);
  }

  @Override
  public void injectMobileFoodOrderingActivity(
      MobileFoodOrderingActivity activity) {
    injectMobileFoodOrderingActivity2(activity);
  }

  @Override
  public void injectMobileFoodOrderingFragment(
      MobileFoodOrderingFragment fragment) {
    injectMobileFoodOrderingFragment2(fragment);
  }

  @Override
  public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
    injectOnBoardingActivity2(onBoardingActivity);
  }

  @Override
  public void injectOnBoardingReminderWorker(OnBoardingReminderWorker onBoardingReminderWorker) {
    injectOnBoardingReminderWorker2(onBoardingReminderWorker);
  }

  @Override
  public void injectRideReservationEntryPoint(
      RideReservationEntryFragment entryFragment) {
    injectReservationEntryFragment(entryFragment);
  }

  @Override
  public void injectSetAlertsOnBootCompletedService(SetAlertsOnBootCompletedService setAlertsService) {
    injectSetAlertsOnBootService(setAlertsService);
  }

  @Override
  public void injectTriggerShowAlertService(TriggerShowAlertService triggerShowAlertService) {
    injectTriggerShowAlertService2(triggerShowAlertService);
  }

  @Override
  public void injectScannerFragment(ScannerFragment scanner
) {
    injectScannerFragment2(scanner);
  }

  @Override
  public void injectWalletFragment(WalletFragment wallet) {
    injectWalletFragment2(wallet);
  }

  @Override
  public void injectBeaconReceiver(UniversalBeaconReceiver universalBeaconReceiver) {
    injectBeaconReceiver2(universalBeaconReceiver);
  }

  @Override
  public void injectPlayNotificationReceiver(
      UniversalPlayNotificationReceiver universalPlayNotificationReceiver) {
    injectPlayNotificationReceiver2(universalPlayNotificationReceiver);
  }

  @Override
  public void injectWayfindingService(WayfindingService wayfindingService) {
    injectWayfindingService2(wayfindingService);
  }

  /**
   * The private inject methods return the instance they were given so they can be chained. The
   * public callers ignore the return value.
   */
  private AccountLoginService injectAccountLoginService2(
      AccountLoginService instance) {
    AccountLoginServiceInjector.injectUnifiedProfileHelper(instance, unifiedProfileHelper());
    return instance;
  }

  private AccountStateManager injectAccountState(AccountStateManager instance) {
    AccountStateManagerInjector.injectUnifiedProfileHelper(instance, unifiedProfileHelper());
    return instance;
  }

  /**
   * The GlobalFragment base fields are set directly here, not through injectGlobalFragment2. A
   * field added to that base must also be added to each subclass method like this one. Base fields
   * go first, then the subclass field.
   */
  private AccountFragment injectAccountFragment2(AccountFragment instance) {
    GlobalFragmentInjector.injectCoreData(instance, coreDataProvider.get());
    GlobalFragmentInjector.injectLocalizationService(instance, localizationProvider.get());
    GlobalFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    GlobalFragmentInjector.injectLocationService(instance, locationProvider.get());
    AccountFragmentInjector.injectUnifiedProfileHelper(instance, unifiedProfileHelper());
    return instance;
  }

  private MobileFoodOrderingActivity injectMobileFoodOrderingActivity2(
      MobileFoodOrderingActivity instance) {
    // The DesignActivity base field is set before the activity's own fields.
    DesignActivityInjector.injectGlobalDesignManager(instance, globalDesignProvider.get());
    MobileFoodOrderingActivityInjector.injectLocalizationService(instance, localizationProvider.get());
    MobileFoodOrderingActivityInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    MobileFoodOrderingActivityInjector.injectLocationService(instance, locationProvider.get());
    return instance;
  }

  private MobileFoodOrderingFragment injectMobileFoodOrderingFragment2(
      MobileFoodOrderingFragment instance) {
    MobileFoodOrderingFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    MobileFoodOrderingFragmentInjector.injectCoreData(instance, coreDataProvider.get());
    MobileFoodOrderingFragmentInjector.injectLocalizationService(instance, localizationProvider.get());
    return instance;
  }

  private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
    // The DesignActivity base field is set before the activity's own fields.
    DesignActivityInjector.injectGlobalDesignManager(instance, globalDesignProvider.get());
    DeepLinkActivityInjector.injectCoreData(instance, coreDataProvider.get());
    DeepLinkActivityInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    DeepLinkActivityInjector.injectLocalizationService(instance, localizationProvider.get());
    return instance;
  }

  private WalletFragment injectWalletFragment2(
      WalletFragment instance) {
    WalletFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    return instance;
  }

  private GlobalActivity injectGlobalActivity2(
      GlobalActivity instance) {
    // The DesignActivity field goes first, as in every activity injection here, then the
    // GlobalActivity fields.
    DesignActivityInjector.injectGlobalDesignManager(instance, globalDesignProvider.get());
    GlobalActivityInjector.injectLocalizationService(instance, localizationProvider.get());
    GlobalActivityInjector.injectCoreData(instance, coreDataProvider.get());
    GlobalActivityInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    GlobalActivityInjector.injectLocationService(instance, locationProvider.get());
    return instance;
  }

  private GlobalDialogFragment injectGlobalDialogFragment2(GlobalDialogFragment instance) {
    GlobalDialogFragmentInjector.injectLocalizationService(instance, localizationProvider.get());
    GlobalDialogFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    GlobalDialogFragmentInjector.injectCoreData(instance, coreDataProvider.get());
    return instance;
  }

  private GlobalFragment injectGlobalFragment2(GlobalFragment instance) {
    GlobalFragmentInjector.injectCoreData(instance, coreDataProvider.get());
    GlobalFragmentInjector.injectLocalizationService(instance, localizationProvider.get());
    GlobalFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    GlobalFragmentInjector.injectLocationService(instance, locationProvider.get());
    return instance;
  }

  private HandlePushService injectHandlePushService2(HandlePushService instance) {
    HandlePushServiceInjector.injectCoreData(instance, coreDataProvider.get());
    HandlePushServiceInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    return instance;
  }

  private LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
    LauncherActivityInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * The base GlobalFragment fields are repeated here, as in injectAccountFragment2, before the
   * launcher-only localization helper, ride reservation manager and game sync manager.
   */
  private LauncherFragment injectLauncherFragment2(LauncherFragment instance) {
    GlobalFragmentInjector.injectCoreData(instance, coreDataProvider.get());
    GlobalFragmentInjector.injectLocalizationService(instance, localizationProvider.get());
    GlobalFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    GlobalFragmentInjector.injectLocationService(instance, locationProvider.get());
    LauncherFragmentInjector.injectLocalizationHelper(instance, localizationHelper());
    LauncherFragmentInjector.injectRideReservationManager(instance, rideReservationManagerProvider.get());
    LauncherFragmentInjector.injectGameSyncManager(instance, gameSyncProvider.get());
    return instance;
  }

  private LocationResetWorker injectLocationResetWorker2(LocationResetWorker instance) {
    LocationResetWorkerInjector.injectCoreData(instance, coreDataProvider.get());
    return instance;
  }

  private FilterFragment injectFilterFragment2(FilterFragment instance) {
    FilterFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * The GlobalActivity base fields are set directly, matching injectGlobalActivity2, plus the
   * onboarding repository. Keep both methods in step when the base changes.
   */
  private OnBoardingActivity injectOnBoardingActivity2(OnBoardingActivity instance) {
    DesignActivityInjector.injectGlobalDesignManager(instance, globalDesignProvider.get());
    GlobalActivityInjector.injectLocalizationService(instance, localizationProvider.get());
    GlobalActivityInjector.injectCoreData(instance, coreDataProvider.get());
    GlobalActivityInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    GlobalActivityInjector.injectLocationService(instance, locationProvider.get());
    OnBoardingActivityInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider.get());
    return instance;
  }

  private OnBoardingReminderWorker injectOnBoardingReminderWorker2(OnBoardingReminderWorker instance) {
    OnBoardingReminderWorkerInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    return instance;
  }

  private BaseDialogFragment injectDialog(BaseDialogFragment instance) {
    BaseDialogFragmentInjector.injectCoreData(instance, coreDataProvider.get());
    BaseDialogFragmentInjector.injectLocalizationService(instance, localizationProvider.get());
    BaseDialogFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * The base GlobalFragment fields are repeated here, then the PQReservationManager, which is
   * fetched uncached from reservationHelper().
   */
  private RideReservationEntryFragment injectReservationEntryFragment(RideReservationEntryFragment instance) {
    GlobalFragmentInjector.injectCoreData(instance, coreDataProvider.get());
    GlobalFragmentInjector.injectLocalizationService(instance, localizationProvider.get());
    GlobalFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    GlobalFragmentInjector.injectLocationService(instance, locationProvider.get());
    RideReservationEntryFragmentInjector.injectPQReservationManager(instance, reservationHelper());
    return instance;
  }

  private SetAlertsOnBootCompletedService injectSetAlertsOnBootService(
      SetAlertsOnBootCompletedService instance) {
    SetAlertsOnBootCompletedServiceInjector.injectCoreData(instance, coreDataProvider.get());
    return instance;
  }

  private IceTicketsFilterFragment injectIceTicketsFilter(IceTicketsFilterFragment instance) {
    IceTicketsFilterFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    IceTicketsFilterFragmentInjector.injectCoreData(instance, coreDataProvider.get());
    return instance;
  }

  private TriggerShowAlertService injectTriggerShowAlertService2(
      TriggerShowAlertService instance) {
    TriggerShowAlertServiceInjector.injectCoreData(instance, coreDataProvider.get());
    TriggerShowAlertServiceInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    return instance;
  }

  private ScannerFragment injectScannerFragment2(ScannerFragment instance) {
    ScannerFragmentInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    return instance;
  }

  private UniversalBeaconReceiver injectBeaconReceiver2(UniversalBeaconReceiver instance) {
    // Reads the same SingleCheck provider the fence manager takes. Once it has cached a value,
    // both see one BeaconManager.
    UniversalBeaconReceiverInjector.injectBeaconManager(instance, beaconReceiverProvider.get());
    return instance;
  }

  /**
   * If no earlier caller has asked, this first get() is where the fence manager is built, since
   * DoubleCheck defers creation. The profile helper is uncached, as noted at
   * unifiedProfileHelper().
   */
  private UniversalOrlandoApplication injectApplication2(UniversalOrlandoApplication instance) {
    UniversalOrlandoApplicationInjector.injectFenceManager(instance, fenceManagerProvider.get());
    UniversalOrlandoApplicationInjector.injectLocalizationService(instance, localizationProvider.get());
    UniversalOrlandoApplicationInjector.injectUnifiedProfileHelper(instance, unifiedProfileHelper());
    return instance;
  }

  private UniversalPlayNotificationReceiver injectPlayNotificationReceiver2(
      UniversalPlayNotificationReceiver instance) {
    UniversalPlayNotificationReceiverInjector.injectCoreData(instance, coreDataProvider.get());
    UniversalPlayNotificationReceiverInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    return instance;
  }

  private WayfindingService injectWayfindingService2(WayfindingService instance) {
    WayfindingServiceInjector.injectCoreData(instance, coreDataProvider.get());
    WayfindingServiceInjector.injectAnalyticsManager(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * The factory runs on every call, with the cached localization service as input. Each injected
   * LauncherFragment asks again.
   */
  private LocalizationHelper localizationHelper() {
    return LocalizationHelperFactory.provideLocalizationHelper(localizationModule, localizationProvider.get());
  }

  /**
   * This is not cached either. Each caller goes back to the factory with a context freshly
   * obtained from ContextFactory.provideContext.
   */
  private PQReservationManager reservationHelper() {
    return PQReservationManagerFactory.providePQReservationManager(appModule, ContextFactory.provideContext(appModule));
  }

  /**
   * Nothing here caches the result, and each call asks ContextFactory.provideContext again. So the
   * application, AccountStateManager, AccountLoginService and AccountFragment are not guaranteed
   * to share one UnifiedProfileHelper.
   */
  private UnifiedProfileHelper unifiedProfileHelper() {
    return UnifiedProfileHelperFactory.provideUnifiedProfileHelper(appModule, ContextFactory.provideContext(appModule));
  }

  /**
   * Holds no providers of its own. Every dependency is read from the parent's fields, so this sees
   * the same cached instances as the parent.
   */
  private static final class GamificationComponentImpl implements GamificationComponent {

    private final AppComponentImpl appComponent;

    private final GamificationComponentImpl self = this;

    private GamificationComponentImpl(AppComponentImpl componentData) {
      appComponent = componentData;
    }

    private GamificationBaseActivity injectGamificationBaseActivity(GamificationBaseActivity instance) {
      DesignActivityInjector.injectGlobalDesignManager(instance, appComponent.globalDesignProvider.get());
      GamificationBaseActivityInjector.injectGamificationRepository(instance, appComponent.gamificationRepositoryProvider.get());
      GamificationBaseActivityInjector.injectAnalyticsManager(instance, appComponent.analyticsProvider.get());
      return instance;
    }

    private TriviaFragment injectAliasFragment(TriviaFragment instance) {
      TriviaFragmentInjector.injectGamificationRepository(instance, appComponent.gamificationRepositoryProvider.get());
      TriviaFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsProvider.get());
      return instance;
    }

    private GameMenuActivity injectGameMenu(
            GameMenuActivity activity) {
      // The DesignActivity and GamificationBaseActivity fields are set directly here, as in the
      // other game activities below, so a new base field must be added to each of them.
      DesignActivityInjector.injectGlobalDesignManager(activity, appComponent.globalDesignProvider.get());
      GamificationBaseActivityInjector.injectGamificationRepository(activity, appComponent.gamificationRepositoryProvider.get());
      GamificationBaseActivityInjector.injectAnalyticsManager(activity, appComponent.analyticsProvider.get());
      GameMenuActivityInjector.injectHelper(activity, appComponent.helperProvider.get());
      return activity;
    }

    private GameNotificationsActivity injectGameNotifications(
            GameNotificationsActivity activity) {
      DesignActivityInjector.injectGlobalDesignManager(activity, appComponent.globalDesignProvider.get());
      GamificationBaseActivityInjector.injectGamificationRepository(activity, appComponent.gamificationRepositoryProvider.get());
      GamificationBaseActivityInjector.injectAnalyticsManager(activity, appComponent.analyticsProvider.get());
      GameNotificationsActivityInjector.injectHelper(activity, appComponent.helperProvider.get());
      return activity;
    }

    private PersonalityQuestionFragment injectPersonalityQuestionFragment(PersonalityQuestionFragment instance) {
      PersonalityQuestionFragmentInjector.injectGamificationRepository(instance, appComponent.gamificationRepositoryProvider.get());
      return instance;
    }

    private PersonalityQuizResultActivity injectPersonalityQuizResult(PersonalityQuizResultActivity activity) {
      DesignActivityInjector.injectGlobalDesignManager(activity, appComponent.globalDesignProvider.get());
      GamificationBaseActivityInjector.injectGamificationRepository(activity, appComponent.gamificationRepositoryProvider.get());
      GamificationBaseActivityInjector.injectAnalyticsManager(activity, appComponent.analyticsProvider.get());
      PersonalityQuizResultActivityInjector.injectHelper(activity, appComponent.helperProvider.get());
      return activity;
    }

    private SingleAnswerQuestionFragment injectSingleAnswerQuestionFragment(SingleAnswerQuestionFragment instance) {
      SingleAnswerQuestionFragmentInjector.injectGamificationRepository(instance, appComponent.gamificationRepositoryProvider.get());
      SingleAnswerQuestionFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsProvider.get());
      return instance;
    }

    private TriviaHomeActivity injectTriviaHome(TriviaHomeActivity activity) {
      DesignActivityInjector.injectGlobalDesignManager(activity, appComponent.globalDesignProvider.get());
      GamificationBaseActivityInjector.injectGamificationRepository(activity, appComponent.gamificationRepositoryProvider.get());
      GamificationBaseActivityInjector.injectAnalyticsManager(activity, appComponent.analyticsProvider.get());
      TriviaHomeActivityInjector.injectHelper(activity, appComponent.helperProvider.get());
      return activity;
    }

    /**
     * The GlobalFragment base fields come first, then the fragment's own repository, helper and
     * analytics manager.
     */
    private UniversalPlayFragment injectUniversalPlayFragment(UniversalPlayFragment instance) {
      GlobalFragmentInjector.injectCoreData(instance, appComponent.coreDataProvider.get());
      GlobalFragmentInjector.injectLocalizationService(instance, appComponent.localizationProvider.get());
      GlobalFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsProvider.get());
      GlobalFragmentInjector.injectLocationService(instance, appComponent.locationProvider.get());
      UniversalPlayFragmentInjector.injectGamificationRepository(instance, appComponent.gamificationRepositoryProvider.get());
      UniversalPlayFragmentInjector.injectHelper(instance, appComponent.helperProvider.get());
      UniversalPlayFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsProvider.get());
      return instance;
    }

    @Override
    public void injectGameMenuActivity(GameMenuActivity activity) {
      injectGameMenu(activity);
    }

    @Override
    public void injectTriviaQuestionActivity(
            TriviaFragment instance) {
      injectAliasFragment(instance);
    }

    @Override
    public void injectTriviaHomeActivity(TriviaHomeActivity activity) {
      injectTriviaHome(activity);
    }

    @Override
    public void injectPersonalityQuizResultActivity(PersonalityQuizResultActivity instance) {
      injectPersonalityQuizResult(instance);
    }

    @Override
    public void injectPersonalityQuizActivity(
            PersonalityQuestionFragment instance) {
      injectPersonalityQuestionFragment(instance);
    }

    @Override
    public void injectInteractiveDetailFragment(
            UniversalPlayFragment instance) {
      injectUniversalPlayFragment(instance);
    }

    @Override
    public void injectTriviaQuestionsFragment(
            SingleAnswerQuestionFragment instance) {
      injectSingleAnswerQuestionFragment(instance);
    }

    @Override
    public void injectGameBaseFragment(
            GamificationBaseActivity instance) {
      injectGamificationBaseActivity(instance);
    }
    @Override
    public void injectGameNotificationsActivity(
            GameNotificationsActivity activity) {
      injectGameNotifications(activity);
    }

  }

  /**
   * Its only job is to inject the parent's cached GlobalDesignManager into a DesignActivity.
   */
  private final static class GlobalDesignComponentImpl implements GlobalDesignComponent {

    private final GlobalDesignComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private GlobalDesignComponentImpl(AppComponentImpl componentData) {
      appComponent = componentData;
    }

    private DesignActivity injectDesignActivity(DesignActivity instance) {
      DesignActivityInjector.injectGlobalDesignManager(instance, appComponent.globalDesignProvider.get());
      return instance;
    }

    @Override
    public void inject(DesignActivity designActivity) {
      injectDesignActivity(designActivity);
    }

  }

  /**
   * Like the gamification subcomponent, this reads only the parent's providers.
   */
  private final static class RideReservationComponentImpl implements RideReservationComponent {

    private final RideReservationComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private RideReservationComponentImpl(AppComponentImpl componentData) {
      appComponent = componentData;
    }

    /**
     * The DesignActivity field comes first, then four reservation objects cached in the parent.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      DesignActivityInjector.injectGlobalDesignManager(instance, appComponent.globalDesignProvider.get());
      BaseActivityInjector.injectReservationLocalization(instance, appComponent.reservationInterfaceProvider.get());
      BaseActivityInjector.injectReservationStatus(instance, appComponent.reservationStatusProvider.get());
      BaseActivityInjector.injectReservationApi(instance, appComponent.reservationApiProvider.get());
      BaseActivityInjector.injectReservationService(instance, appComponent.reservationServiceProvider.get());
      return instance;
    }

    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragmentInjector.injectReservationLocalization(instance, appComponent.reservationInterfaceProvider.get());
      BaseFragmentInjector.injectReservationStatus(instance, appComponent.reservationStatusProvider.get());
      BaseFragmentInjector.injectReservationApi(instance, appComponent.reservationApiProvider.get());
      return instance;
    }

    /**
     * Only the reservation API is set on the manager it is handed. It comes from the parent's
     * DoubleCheck cache.
     */
    private PQReservationManager injectPQReservationManager(PQReservationManager instance) {
      PQReservationManagerInjector.injectReservationApi(instance, appComponent.reservationApiProvider.get());
      return instance;
    }

    @Override
    public void injectBase(BaseFragment base) {
      injectBaseFragment(base);
    }

    @Override
    public void injectBaseView(BaseActivity baseView) {
      injectBaseActivity(baseView);
    }

    @Override
    public void injectScreen(PQReservationManager screen) {
      injectPQReservationManager(screen);
    }

  }

  public static final class Builder {

    private AppModule appModule;

    private LocalizationModule localizationModule;

    private RideReservationDbModule rideReservationDatabaseModule;

    private GameHubModule gamehubModule;

    private Builder() {
    }

    /**
     * appModule is the only required module, and checkBuilderRequirement throws
     * IllegalStateException if it was never set. The other three modules have no setters, so they
     * are always default no-arg instances. Calling build() twice gives two components with
     * separate caches, although the default modules made on the first call are reused on the
     * second.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (localizationModule == null) {
        this.localizationModule = new LocalizationModule();
      }
      if (rideReservationDatabaseModule == null) {
        this.rideReservationDatabaseModule = new RideReservationDbModule();
      }
     if(gamehubModule == null){
        this.gamehubModule = new GameHubModule();
      }
      return new AppComponentImpl(appModule, localizationModule, rideReservationDatabaseModule, gamehubModule);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on a null argument, so a null module is rejected
      // here rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

}

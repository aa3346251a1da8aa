/*
 * Builds the application's object graph once and hands its shared services to activities,
 * fragments, services, receivers and workers. Builder collects the modules, the private
 * constructor stores two of them, and initialize wires each binding as a provider field in
 * dependency order, with most wrapped in DoubleCheck or SingleCheck so creation waits for the
 * first get(). Each public inject method forwards to a private method that reads those provider
 * fields and pushes values into the target through static injector helpers or setters. Three
 * nested subcomponents keep a reference to this component and read its provider fields directly.
 */
package com.talbeza.orlandoresort.dagger;

import android.content.Context;

import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplicationInjector;
import com.talbeza.orlandoresort.controller.fence.FenceManager;
import com.talbeza.orlandoresort.controller.fence.FenceManagerFactory;
import com.talbeza.orlandoresort.controller.fence.UniversalPlayNotificationReceiver;
import com.talbeza.orlandoresort.controller.fence.UniversalPlayNotificationReceiverInjector;
import com.talbeza.orlandoresort.controller.fence.ble.BeaconMonitor;
import com.talbeza.orlandoresort.controller.fence.ble.BeaconMonitorFactory;
import com.talbeza.orlandoresort.controller.fence.ble.UniversalBeaconReceiver;
import com.talbeza.orlandoresort.controller.fence.ble.UniversalBeaconReceiverInjector;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountScreen;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountScreenInjector;
import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertServiceInjector;
import com.talbeza.orlandoresort.controller.userinterface.alerts.SetAlertsOnBootCompletedService;
import com.talbeza.orlandoresort.controller.userinterface.alerts.TriggerShowAlertService;
import com.talbeza.orlandoresort.controller.userinterface.alerts.TriggerShowAlertServiceInjector;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanAnalyticsBinder;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanManualFragment;
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkActivity;
import com.talbeza.orlandoresort.controller.userinterface.deeplink.DeepLinkActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayFragment;
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.dialog.ParkHoursDialog;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterScreen;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterScreenInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameMenuActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.notifications.GameNotificationsActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.notifications.GameNotificationsActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuestionFragment;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuestionFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizResultActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizResultInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.AliasFragment;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.AliasFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaHomeActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaHomeActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.SingleAnswerQuestionFragment;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.SingleAnswerQuestionFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseBottomSheetFragment;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.global.ComponentInjector;
import com.talbeza.orlandoresort.controller.userinterface.global.FragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.global.ToolbarActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterDialog;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterDialogInjector;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivity;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherFragment;
import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherInjector;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingFragment;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingFragmentInjector;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingActivity;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingActivityInjector;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingReminderWorker;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.ReminderWorkerTrackerBinder;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui.RRQueuesFragment;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui.ReservationBinder;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.AnalyticsInjector;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.TransactionFilterDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.wayfinding.WayfindingService;
import com.talbeza.orlandoresort.controller.userinterface.wayfinding.WayfindingServiceInjector;
import com.talbeza.orlandoresort.dagger.gamification.GamificationComponent;
import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource;
import com.talbeza.orlandoresort.gamehub.business.data.game.local.GameLocalDataSource;
import com.talbeza.orlandoresort.gamehub.business.data.game.remote.GameRemoteDataSource;
import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository;
import com.talbeza.orlandoresort.gamehub.business.data.player.local.PlayerLocalDataSource;
import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource;
import com.talbeza.orlandoresort.gamehub.di.GameFrameworkDataFactory;
import com.talbeza.orlandoresort.gamehub.di.GameHubModule;
import com.talbeza.orlandoresort.gamehub.di.GameRepositoryFactory;
import com.talbeza.orlandoresort.gamehub.di.LocalGameDataSourceFactory;
import com.talbeza.orlandoresort.gamehub.di.NetworkApiFactory;
import com.talbeza.orlandoresort.gamehub.di.NetworkClientFactory;
import com.talbeza.orlandoresort.gamehub.di.PlayerLocalDataSourceFactory;
import com.talbeza.orlandoresort.gamehub.di.PlayerRepositoryFactory;
import com.talbeza.orlandoresort.gamehub.di.RemoteGameDataSourceFactory;
import com.talbeza.orlandoresort.gamehub.di.RemotePlayerRepositoryFactory;
import com.talbeza.orlandoresort.gamehub.di.SyncUseCaseFactory;
import com.talbeza.orlandoresort.gamehub.framework.data.game.GameModelConverter;
import com.talbeza.orlandoresort.gamehub.network.GameApi;
import com.talbeza.orlandoresort.gamehub.network.sync.GameHubGetGamesSynchronizer;
import com.talbeza.orlandoresort.helper.GamificationNavigator;
import com.talbeza.orlandoresort.helper.GamificationNavigatorFactory;
import com.talbeza.orlandoresort.model.state.account.AccountLoginManager;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountLoginServiceBinder;
import com.talbeza.orlandoresort.model.state.account.AccountManagerAccessor;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepositoryFactory;
import com.talbeza.orlandoresort.network.onboarding.OnBoardingRepository;
import com.talbeza.orlandoresort.push.HandlePushService;
import com.talbeza.orlandoresort.push.HandlePushServiceInjector;
import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.talbeza.orlandoresort.utils.location.LocationResetWorker;
import com.talbeza.orlandoresort.utils.location.LocationResetWorkerBinder;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.globaldesign.LabelProvider;
import com.solranex.globaldesign.activity.ActivityBinder;
import com.solranex.globaldesign.activity.DesignActivity;
import com.solranex.globaldesign.dagger.Injector;
import com.solranex.ridereservation.EntitlementManager;
import com.solranex.ridereservation.ReservationPlaceholder;
import com.solranex.ridereservation.database.RideReservationDB;
import com.solranex.ridereservation.di.AppInjector;
import com.solranex.ridereservation.di.DatabaseModule;
import com.solranex.ridereservation.di.RideReservationDbFactory;
import com.solranex.ridereservation.interfaces.ContentLauncher;
import com.solranex.ridereservation.interfaces.Localizer;
import com.solranex.ridereservation.interfaces.Marker2;
import com.solranex.ridereservation.interfaces.ParkConfig;
import com.solranex.ridereservation.network.ReservationRepository;
import com.solranex.ridereservation.network.ReservationRepositoryFactory;
import com.solranex.ridereservation.ui.base.BaseActivity;
import com.solranex.ridereservation.ui.base.BaseBindings;
import com.solranex.ridereservation.ui.base.SecondaryBaseBindings;
import com.solranex.uprlocalization.LocalizationClientFactory;
import com.solranex.uprlocalization.LocalizationModule;
import com.solranex.uprlocalization.LocalizationServiceFactory;
import com.solranex.uprlocalization.LocalizationStateHolder;
import com.solranex.uprlocalization.LocalizedStrings;
import com.solranex.uprlocalization.common.LocalizationConfig;
import com.solranex.uprlocalization.common.LocalizationContextProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

/**
 * All caches live in this instance's fields, so two components built by two build() calls hold
 * separate singletons; the shared values are per component, not per process.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Passed by getGamificationComponent, getGlobalDesignComponent and getRideReservationComponent
   * so each subcomponent reads this component's provider fields.
   */
  private final DaggerAppComponent self = this;

  /**
   * Kept after initialize because reservationHelper and unifiedProfileHelper pass it to their
   * factories on every call.
   */
  private final AppModule appModule;

  /**
   * Kept after initialize only for localizationHelper, which passes it on each call.
   */
  private final LocalizationModule localizationModule;

  /**
   * Provides LocalizationContextProvider, one of the two inputs to the localization service.
   */
  private Provider<LocalizationContextProvider> contextProvider;

  /**
   * Provides LocalizationConfig, the other input to the localization service.
   */
  private Provider<LocalizationConfig> applicationProvider;

  /**
   * Cached LocalizedStrings built from contextProvider and applicationProvider; read by most
   * injection methods here and by the label provider, core data, analytics and Localizer bindings.
   */
  private Provider<LocalizedStrings> localizationProvider;

  /**
   * Cached LabelProvider built from the localized strings; every ActivityBinder.bindLabelProvider
   * call in this component reads it.
   */
  private Provider<LabelProvider> globalDesignProvider;

  /**
   * Cached CoreDataLayer built from the localized strings; location, analytics, beacon monitor,
   * local game data and the Marker2 binding are all built on top of it.
   */
  private Provider<CoreDataLayer> coreDataProvider;

  /**
   * Cached LocationManager2 built from the core data layer.
   */
  private Provider<LocationManager2> locationProvider;

  /**
   * Cached AnalyticsTracker built from location, localization and core data, so those three
   * providers are assigned before it in initialize.
   */
  private Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Wrapped in SingleCheck, which caches without a lock; if two threads ask before a value is
   * stored, the factory can run twice and they may receive different monitors.
   */
  private Provider<BeaconMonitor>
      beaconReceiverProvider;

  /**
   * Cached FenceManager built on the beacon monitor provider; read only when the application
   * itself is injected.
   */
  private Provider<FenceManager> fenceManagerProvider;

  /**
   * SingleCheck-cached ReservationPlaceholder built from the app module alone; LauncherFragment is
   * its only consumer here.
   */
  private Provider<ReservationPlaceholder> rideReservationManagerProvider;

  /**
   * Assigned without a DoubleCheck or SingleCheck wrapper, so any caching depends on what
   * RideReservationDbFactory.create returns.
   */
  private Provider<RideReservationDB> rideReservationDbProvider;

  /**
   * Cached ReservationRepository built from the ContentLauncher, ParkConfig, database and
   * Localizer providers; set as the network client on ride reservation screens and bound into
   * EntitlementManager.
   */
  private Provider<ReservationRepository> reservationApiProvider;

  /**
   * Holds the Localizer built from the localized strings; set as the first listener on ride
   * reservation activities and fragments and fed to the reservation repository.
   */
  private Provider<Localizer> reservationInterfaceProvider;

  /**
   * Holds the Marker2 built from the core data layer; set as the second listener on ride
   * reservation activities and fragments.
   */
  private Provider<Marker2> reservationStatusProvider;

  /**
   * Holds the ContentLauncher built from the app module; set as the third listener on ride
   * reservation activities only, and one input of the reservation repository.
   */
  private Provider<ContentLauncher> reservationServiceProvider;

  /**
   * Holds the ParkConfig built from the app module; read here only as an input of the reservation
   * repository.
   */
  private Provider<ParkConfig> reservationRepositoryProvider;

  /**
   * Cached local game data built from the game hub module and the core data layer.
   */
  private Provider<GameLocalDataSource>
      gameLocalDataProvider;

  /**
   * This and the next field are separate GameApi bindings from different factories, each cached
   * on its own. They need not be the same object.
   */
  private Provider<GameApi> gameNetworkProvider;

  /**
   * Read by both the remote game data and the remote player data bindings.
   */
  private Provider<GameApi> gameNetworkClientProvider;

  /**
   * Cached remote game data built from both GameApi providers.
   */
  private Provider<GameRemoteDataSource>
      gameRemoteDataProvider;

  /**
   * Cached GameModelConverter built from the game hub module alone.
   */
  private Provider<GameModelConverter>
      gameFrameworkDataProvider;

  /**
   * Cached GameDataSource combining the local game data, remote game data and converter.
   */
  private Provider<GameDataSource>
      gameRepositoryProvider;

  /**
   * Cached local player data built from the game hub module alone.
   */
  private Provider<PlayerLocalDataSource>
      playerLocalDataProvider;

  /**
   * Cached remote player data built from the second GameApi provider.
   */
  private Provider<PlayerRemoteDataSource>
      playerRemoteDataProvider;

  /**
   * Cached PlayerRepository combining local and remote player data.
   */
  private Provider<PlayerRepository>
      playerRepositoryProvider;

  /**
   * Cached synchronizer built from the game and player repositories; LauncherFragment is its only
   * reader here.
   */
  private Provider<GameHubGetGamesSynchronizer>
      gameSyncProvider;

  /**
   * Cached GamificationNavigator from a factory that takes no module; read only by the
   * gamification subcomponent.
   */
  private Provider<GamificationNavigator> helperProvider;

  /**
   * Not wrapped in a cache; feeds the gamification repository and the ride reservation database.
   */
  private Provider<Context> contextProviderHolder;

  /**
   * Cached GamificationRepository; read only inside GamificationComponentImpl.
   */
  private Provider<GamificationRepository> gamificationRepositoryProvider;

  /**
   * SingleCheck-cached OnBoardingRepository; read only by injectOnBoardingActivity2.
   */
  private Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  /**
   * Private, so Builder.build is the only caller, and build replaces the three optional modules
   * with defaults before calling it, so no argument here is null.
   */
  private DaggerAppComponent(AppModule appModuleParam, LocalizationModule localizationModuleParam,

      DatabaseModule rideReservationDBModuleParam,
      GameHubModule gamehubModuleParam) {

    // The two final module fields must be set in the constructor; initialize does not assign them.
    appModule = appModuleParam;
    localizationModule = localizationModuleParam;

    // Assigns every provider field once; no field is reassigned later, so the cached values last
    // as long as this component.
    initialize(appModuleParam, localizationModuleParam, rideReservationDBModuleParam, gamehubModuleParam);

  }

  /**
   * Callers must pass an AppModule through Builder.appModule before build, or build fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the field's value at the moment of its call, so a provider must be
   * assigned above any line that passes it; moving a line above its dependency would hand null to
   * that factory. The cache wrappers do not ask for values here, so no service is built until a
   * first get().
   */
  private void initialize(final AppModule appModuleParam, final LocalizationModule localizationModuleParam,
                          final DatabaseModule rideReservationDBModuleParam, final GameHubModule gamehubModuleParam) {

    // DoubleCheck caches behind a lock. The first get() builds the LocalizationContextProvider, and
    // every later get() from any thread returns that same object for the life of this component.
    this.contextProvider = DoubleCheck.provider(LocalizationFactory.create(appModuleParam));

    // Must stay above the localizationProvider assignment, which takes this field and
    // contextProvider.
    this.applicationProvider = DoubleCheck.provider(CommonLocalizationFactory.create(appModuleParam));

    // Everything below that takes localizationProvider depends on this line running first.
    this.localizationProvider =
      DoubleCheck.provider(LocalizationClientFactory.create(localizationModuleParam, contextProvider,
        applicationProvider));

    // The label provider waits on localized strings, so theme creation happens after localization
    // is first built.
    this.globalDesignProvider =
      DoubleCheck.provider(ThemeFactory.create(appModuleParam, localizationProvider));

    // The core data layer also needs the localized strings, so its first get() can build
    // localization too.
    this.coreDataProvider = DoubleCheck.provider(CoreDataLayerFactory.create(appModuleParam, localizationProvider));

    // Location must come after core data and before analytics, which takes it.
    this.locationProvider = DoubleCheck.provider(LocationManagerFactory.create(appModuleParam, coreDataProvider));

    // Takes three providers assigned above; for example, the first analyticsProvider.get() can
    // trigger creation of localization, core data and location if none exist yet.
    this.analyticsProvider =
      DoubleCheck.provider(AnalyticsFactory.create(appModuleParam, locationProvider, localizationProvider,
        coreDataProvider));

    // Beacon monitoring uses the lock-free SingleCheck while the fence manager built on it uses
    // DoubleCheck, so only the fence manager is guaranteed one instance under races.
    this.beaconReceiverProvider = SingleCheck.provider(BeaconMonitorFactory.create(coreDataProvider, analyticsProvider));

    // The fence manager receives the provider, not a monitor, so the monitor is only built when
    // the fence manager or beacon receiver asks for it.
    this.fenceManagerProvider = DoubleCheck.provider(FenceManagerFactory.create(beaconReceiverProvider));

    // SingleCheck again, so concurrent first calls may build more than one placeholder before one
    // is stored.
    this.rideReservationManagerProvider = SingleCheck.provider(RideReservationConfigFactory.create(appModuleParam));

    // Uses coreDataProvider, assigned above, so the game chain can sit anywhere after core data.
    this.gameLocalDataProvider = DoubleCheck.provider(LocalGameDataSourceFactory.create(gamehubModuleParam, coreDataProvider));
    // Built from the module alone; cached separately from the next binding.
    this.gameNetworkProvider = DoubleCheck.provider(NetworkApiFactory.create(gamehubModuleParam));
    // Built from the module alone; both GameApi fields must exist before the remote data sources
    // below.
    this.gameNetworkClientProvider = DoubleCheck.provider(NetworkClientFactory.create(gamehubModuleParam));
    // Takes both GameApi providers, so both must be assigned above.
    this.gameRemoteDataProvider = DoubleCheck.provider(RemoteGameDataSourceFactory.create(gamehubModuleParam, gameNetworkProvider, gameNetworkClientProvider));
    // Needs nothing but the module, so it could move anywhere above the game repository line.
    this.gameFrameworkDataProvider = DoubleCheck.provider(GameFrameworkDataFactory.create(gamehubModuleParam));
    // Takes the local, remote and converter providers, all three assigned above.
    this.gameRepositoryProvider = DoubleCheck.provider(GameRepositoryFactory.create(gamehubModuleParam, gameLocalDataProvider, gameRemoteDataProvider, gameFrameworkDataProvider));
    // Built from the module alone.
    this.playerLocalDataProvider = DoubleCheck.provider(PlayerLocalDataSourceFactory.create(gamehubModuleParam));
    // Remote player data takes only the second GameApi provider.
    this.playerRemoteDataProvider = DoubleCheck.provider(RemotePlayerRepositoryFactory.create(gamehubModuleParam, gameNetworkClientProvider));
    // Takes the local and remote player providers assigned on the two lines above.
    this.playerRepositoryProvider = DoubleCheck.provider(PlayerRepositoryFactory.create(gamehubModuleParam, playerLocalDataProvider, playerRemoteDataProvider));
    // Last of the game hub chain because it takes both repositories.
    this.gameSyncProvider = DoubleCheck.provider(SyncUseCaseFactory.create(gamehubModuleParam, gameRepositoryProvider, playerRepositoryProvider));

    // This provider is not cached, so each get() asks ContextFactory again for a context.
    this.contextProviderHolder =
            ContextFactory.create(appModuleParam);

    // DoubleCheck stores the first repository, so the context it was built with is the one used
    // for this component's life.
    this.gamificationRepositoryProvider = DoubleCheck.provider(GamificationRepositoryFactory.create(contextProviderHolder));

    // Takes no module or other provider, so its position in initialize does not matter.
    this.helperProvider = DoubleCheck.provider(GamificationNavigatorFactory.getInstance());

    // Localizer for ride reservation screens, built on the localized strings.
    this.reservationInterfaceProvider =
      DoubleCheck.provider(RideReservationRepositoryFactory.create(appModuleParam, localizationProvider));

    // Marker2 built on the core data layer.
    this.reservationStatusProvider =
      DoubleCheck.provider(RideReservationClientFactory.create(appModuleParam, coreDataProvider));

    // ContentLauncher built from the app module alone.
    this.reservationServiceProvider =
      DoubleCheck.provider(RideReservationPolicyFactory.create(appModuleParam));

    // ParkConfig built from the app module alone.
    this.reservationRepositoryProvider =
      DoubleCheck.provider(RideReservationCacheFactory.create(appModuleParam));

    // Takes the uncached context provider, so it must stay below the contextProviderHolder
    // assignment.
    this.rideReservationDbProvider =
            RideReservationDbFactory.create(rideReservationDBModuleParam, contextProviderHolder);

    // Takes four providers, all assigned above, so this line must stay after them.
    this.reservationApiProvider =
      DoubleCheck.provider(ReservationRepositoryFactory.create(reservationServiceProvider,
              reservationRepositoryProvider, rideReservationDbProvider, reservationInterfaceProvider));

    // Built from the app module alone with the lock-free SingleCheck cache.
    this.onBoardingRepositoryProvider =
            SingleCheck.provider(OnBoardingRepositoryFactory.create(appModuleParam));

  }

  /**
   * Returns a new subcomponent on every call; it stores no providers of its own, so all instances
   * share this component's cached values.
   */
  @Override
  public GamificationComponent getGamificationComponent() {
    return new GamificationComponentImpl(self);
  }

  /**
   * A new instance per call, each binding the same cached LabelProvider.
   */
  @Override
  public Injector getGlobalDesignComponent() {
    return new GlobalDesignComponentImpl(self);
  }

  /**
   * A new instance per call, each reading this component's cached reservation bindings.
   */
  @Override
  public AppInjector getRideReservationComponent() {
    return new RideReservationComponentImpl(self);
  }

  /**
   * Like every public inject method here, it only forwards to the matching private method; the
   * private method holds the wiring.
   */
  @Override
  public void injectApplication(UniversalOrlandoApplication universalOrlandoApplication) {
    injectApplication2(universalOrlandoApplication);
  }

  @Override
  public void injectBaseToolbarActivity(
    BaseToolbarActivity global) {
    // Sets only the base toolbar activity fields; OnBoardingActivity has its own method that
    // repeats them and adds its repository.
    injectGlobalActivity2(global);
  }

  @Override
  public void injectBaseBottomSheetFragment(
    BaseBottomSheetFragment global) {
    // Bottom sheets get localization, analytics and core data, but no location manager.
    injectGlobalDialogFragment2(global);
  }

  @Override
  public void injectBaseFragment(
      BaseFragment global) {
    // Sets only the base fragment fields; AccountScreen, LauncherFragment, RRQueuesFragment and
    // UniversalPlayFragment have their own methods that repeat them.
    injectGlobalFragment2(global);
  }

  @Override
  public void injectAccountLoginManager(AccountLoginManager accountLoginManager) {
    injectAccountState(accountLoginManager);
  }

  @Override
  public void injectAccountScreen(AccountScreen account) {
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
  public void injectParkHoursDialog(
      ParkHoursDialog dialog) {
    // ParkHoursDialog is filled through its own setters rather than a static injector helper.
    injectDialog(dialog);
  }

  @Override
  public void injectFilterScreen(FilterScreen filter) {
    injectFilterFragment2(filter);
  }

  @Override
  public void injectHandlePushService(HandlePushService handlePushService) {
    injectHandlePushService2(handlePushService);
  }

  @Override
  public void injectTicketFilterDialog(TicketFilterDialog ice) {
    // TicketFilterDialog gets analytics and core data, nothing else.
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
  public void injectBaseMobileFoodOrderingActivity(
      BaseMobileFoodOrderingActivity activity) {
    injectMobileFoodOrderingActivity2(activity);
  }

  @Override
  public void injectBaseMobileFoodOrderingFragment(
      BaseMobileFoodOrderingFragment fragment) {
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
  public void injectEntryPointScreen(
      RRQueuesFragment entryFragment) {
    // RRQueuesFragment is injected through the entry point method name and gets a fresh
    // EntitlementManager.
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
  public void injectScanManualFragment(ScanManualFragment scanner
) {
    // The manual scanner fragment gets analytics only.
    injectScannerFragment2(scanner);
  }

  @Override
  public void injectTransactionFilterDialogFragment(TransactionFilterDialogFragment wallet) {
    // The transaction filter dialog gets analytics only.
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
   * Binds a new UnifiedProfileListener from unifiedProfileHelper, not one shared with other
   * targets.
   */
  private AccountLoginService injectAccountLoginService2(
      AccountLoginService instance) {
    AccountLoginServiceBinder.bindUnifiedProfile(instance, unifiedProfileHelper());
    return instance;
  }

  /**
   * The profile listener is set through AccountManagerAccessor and is built fresh on each call.
   */
  private AccountLoginManager injectAccountState(AccountLoginManager instance) {
    AccountManagerAccessor.setProfileRepository(instance, unifiedProfileHelper());
    return instance;
  }

  /**
   * The BaseFragment fields are set directly here, not through injectGlobalFragment2. A
   * field added to that base must also be added to each subclass method like this one. Base fields
   * go first, then the subclass field.
   */
  private AccountScreen injectAccountFragment2(AccountScreen instance) {
    FragmentInjector.injectCoreDataLayerFacade(instance, coreDataProvider.get());
    FragmentInjector.injectUprContentProvider(instance, localizationProvider.get());
    FragmentInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    FragmentInjector.injectUprLocationManager(instance, locationProvider.get());
    // The subclass field goes after the four base fields, and it too is a fresh profile listener.
    AccountScreenInjector.injectUnifiedProfile(instance, unifiedProfileHelper());
    return instance;
  }

  /**
   * Label provider first, as for every DesignActivity here, then localization, analytics and
   * location.
   */
  private BaseMobileFoodOrderingActivity injectMobileFoodOrderingActivity2(
      BaseMobileFoodOrderingActivity instance) {
    ActivityBinder.bindLabelProvider(instance, globalDesignProvider.get());
    BaseMobileFoodOrderingActivityInjector.setLocalization(instance, localizationProvider.get());
    BaseMobileFoodOrderingActivityInjector.setAnalytics(instance, analyticsProvider.get());
    BaseMobileFoodOrderingActivityInjector.setLocationManager(instance, locationProvider.get());
    return instance;
  }

  /**
   * This fragment gets analytics, core data and localization, but no location manager or label
   * provider.
   */
  private BaseMobileFoodOrderingFragment injectMobileFoodOrderingFragment2(
      BaseMobileFoodOrderingFragment instance) {
    BaseMobileFoodOrderingFragmentInjector.setAnalytics(instance, analyticsProvider.get());
    BaseMobileFoodOrderingFragmentInjector.setDataManager(instance, coreDataProvider.get());
    BaseMobileFoodOrderingFragmentInjector.setLocalization(instance, localizationProvider.get());
    return instance;
  }

  /**
   * Label provider first, then core data, analytics and localization.
   */
  private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
    ActivityBinder.bindLabelProvider(instance, globalDesignProvider.get());
    DeepLinkActivityInjector.injectCoreDataLayer(instance, coreDataProvider.get());
    DeepLinkActivityInjector.injectAnalytics(instance, analyticsProvider.get());
    DeepLinkActivityInjector.injectLocalization(instance, localizationProvider.get());
    return instance;
  }

  private TransactionFilterDialogFragment injectWalletFragment2(
      TransactionFilterDialogFragment instance) {
    // Only analytics is set; the dialog gets nothing from localization or core data here.
    AnalyticsInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    return instance;
  }

  private BaseToolbarActivity injectGlobalActivity2(
      BaseToolbarActivity instance) {
    // The DesignActivity field goes first, as in every activity injection here, then the
    // BaseToolbarActivity fields.
    ActivityBinder.bindLabelProvider(instance, globalDesignProvider.get());
    ToolbarActivityInjector.injectUprContentProvider(instance, localizationProvider.get());
    ToolbarActivityInjector.injectCoreDataLayerFacade(instance, coreDataProvider.get());
    ToolbarActivityInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    ToolbarActivityInjector.injectUprLocationManager(instance, locationProvider.get());
    return instance;
  }

  /**
   * Three values through ComponentInjector, in the order localization, analytics, core data.
   */
  private BaseBottomSheetFragment injectGlobalDialogFragment2(BaseBottomSheetFragment instance) {
    ComponentInjector.injectUprContentProvider(instance, localizationProvider.get());
    ComponentInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    ComponentInjector.injectCoreDataLayerFacade(instance, coreDataProvider.get());
    return instance;
  }

  /**
   * The four base fields in a fixed order: core data, localization, analytics, location; every
   * subclass method here repeats this order.
   */
  private BaseFragment injectGlobalFragment2(BaseFragment instance) {
    FragmentInjector.injectCoreDataLayerFacade(instance, coreDataProvider.get());
    FragmentInjector.injectUprContentProvider(instance, localizationProvider.get());
    FragmentInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    FragmentInjector.injectUprLocationManager(instance, locationProvider.get());
    return instance;
  }

  /**
   * Push handling receives core data and analytics.
   */
  private HandlePushService injectHandlePushService2(HandlePushService instance) {
    HandlePushServiceInjector.injectDataLayerClient(instance, coreDataProvider.get());
    HandlePushServiceInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * LauncherActivity receives only analytics; its fragment is injected separately with far more.
   */
  private LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
    LauncherActivityInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * The base BaseFragment fields are repeated here, as in injectAccountFragment2, before the
   * launcher-only localization state, ride reservation placeholder and game hub synchronizer.
   */
  private LauncherFragment injectLauncherFragment2(LauncherFragment instance) {
    FragmentInjector.injectCoreDataLayerFacade(instance, coreDataProvider.get());
    FragmentInjector.injectUprContentProvider(instance, localizationProvider.get());
    FragmentInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    FragmentInjector.injectUprLocationManager(instance, locationProvider.get());
    // localizationHelper builds a new LocalizationStateHolder each call, so each launcher fragment
    // gets its own.
    LauncherInjector.setLocalizationState(instance, localizationHelper());
    // If nothing has asked yet, this get() is where the SingleCheck placeholder is first built.
    LauncherInjector.setReservationPlaceholder(instance, rideReservationManagerProvider.get());
    // The only read of gameSyncProvider here, so the synchronizer is first created during the
    // first launcher fragment injection.
    LauncherInjector.setGameHubSynchronizer(instance, gameSyncProvider.get());
    return instance;
  }

  private LocationResetWorker injectLocationResetWorker2(LocationResetWorker instance) {
    // The worker's core data is handed over through setCallback rather than an injector field.
    LocationResetWorkerBinder.setCallback(instance, coreDataProvider.get());
    return instance;
  }

  private FilterScreen injectFilterFragment2(FilterScreen instance) {
    // The filter screen gets analytics only.
    FilterScreenInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * The BaseToolbarActivity base fields are set directly, matching injectGlobalActivity2, plus the
   * onboarding repository. Keep both methods in step when the base changes.
   */
  private OnBoardingActivity injectOnBoardingActivity2(OnBoardingActivity instance) {
    ActivityBinder.bindLabelProvider(instance, globalDesignProvider.get());
    ToolbarActivityInjector.injectUprContentProvider(instance, localizationProvider.get());
    ToolbarActivityInjector.injectCoreDataLayerFacade(instance, coreDataProvider.get());
    ToolbarActivityInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    ToolbarActivityInjector.injectUprLocationManager(instance, locationProvider.get());
    // The repository comes from the SingleCheck cache and is set after all the base activity
    // fields.
    OnBoardingActivityInjector.injectRepository(instance, onBoardingRepositoryProvider.get());
    return instance;
  }

  private OnBoardingReminderWorker injectOnBoardingReminderWorker2(OnBoardingReminderWorker instance) {
    // The reminder worker gets analytics only.
    ReminderWorkerTrackerBinder.injectTracker(instance, analyticsProvider.get());
    return instance;
  }

  private ParkHoursDialog injectDialog(ParkHoursDialog instance) {
    // Core data, localization and analytics are set through the dialog's own setter methods.
    instance.setCoreDataLayerFacade(coreDataProvider.get());
    instance.setUprContentProvider(localizationProvider.get());
    instance.setAnalyticsTracker(analyticsProvider.get());
    return instance;
  }

  /**
   * The base BaseFragment fields are repeated here, then the EntitlementManager, which is
   * fetched uncached from reservationHelper().
   */
  private RRQueuesFragment injectReservationEntryFragment(RRQueuesFragment instance) {
    FragmentInjector.injectCoreDataLayerFacade(instance, coreDataProvider.get());
    FragmentInjector.injectUprContentProvider(instance, localizationProvider.get());
    FragmentInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    FragmentInjector.injectUprLocationManager(instance, locationProvider.get());
    // Each RRQueuesFragment gets its own EntitlementManager since reservationHelper does not
    // cache.
    ReservationBinder.setReservation(instance, reservationHelper());
    return instance;
  }

  private SetAlertsOnBootCompletedService injectSetAlertsOnBootService(
      SetAlertsOnBootCompletedService instance) {
    // The boot service gets core data only.
    AlertServiceInjector.setCoreDataLayer(instance, coreDataProvider.get());
    return instance;
  }

  private TicketFilterDialog injectIceTicketsFilter(TicketFilterDialog instance) {
    // Analytics first, then core data.
    TicketFilterDialogInjector.injectAnalytics(instance, analyticsProvider.get());
    TicketFilterDialogInjector.injectCoreDataLayer(instance, coreDataProvider.get());
    return instance;
  }

  private TriggerShowAlertService injectTriggerShowAlertService2(
      TriggerShowAlertService instance) {
    // Core data then analytics through the trigger service's setters.
    TriggerShowAlertServiceInjector.setDataManager(instance, coreDataProvider.get());
    TriggerShowAlertServiceInjector.setAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  private ScanManualFragment injectScannerFragment2(ScanManualFragment instance) {
    // The manual scanner fragment's analytics comes from the shared cache.
    ScanAnalyticsBinder.setAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  private UniversalBeaconReceiver injectBeaconReceiver2(UniversalBeaconReceiver instance) {
    // Reads the same SingleCheck provider the fence manager takes. Once it has cached a value,
    // both see one BeaconMonitor.
    UniversalBeaconReceiverInjector.setBeaconMonitor(instance, beaconReceiverProvider.get());
    return instance;
  }

  /**
   * If no earlier caller has asked, this first get() is where the fence manager is built, since
   * DoubleCheck defers creation. The unified profile is uncached, as noted at
   * unifiedProfileHelper().
   */
  private UniversalOrlandoApplication injectApplication2(UniversalOrlandoApplication instance) {
    UniversalOrlandoApplicationInjector.setFenceManager(instance, fenceManagerProvider.get());
    // Localization comes from the DoubleCheck cache, so the application shares the strings every
    // screen gets.
    UniversalOrlandoApplicationInjector.setLocalization(instance, localizationProvider.get());
    // A new profile listener from the uncached helper.
    UniversalOrlandoApplicationInjector.setUnifiedProfile(instance, unifiedProfileHelper());
    return instance;
  }

  private UniversalPlayNotificationReceiver injectPlayNotificationReceiver2(
      UniversalPlayNotificationReceiver instance) {
    // The play notification receiver gets core data and analytics.
    UniversalPlayNotificationReceiverInjector.setDataLayer(instance, coreDataProvider.get());
    UniversalPlayNotificationReceiverInjector.setAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  private WayfindingService injectWayfindingService2(WayfindingService instance) {
    // The wayfinding service gets core data and analytics.
    WayfindingServiceInjector.injectCoreDataLayer(instance, coreDataProvider.get());
    WayfindingServiceInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Builds a new holder on every call from the stored module and the cached localized strings;
   * LauncherFragment is the only caller.
   */
  private LocalizationStateHolder localizationHelper() {
    return LocalizationServiceFactory.provideService(localizationModule, localizationProvider.get());
  }

  /**
   * This is not cached either. Each caller goes back to the factory with a context freshly
   * obtained from ContextFactory.proxyContext.
   */
  private EntitlementManager reservationHelper() {
    return RideReservationManagerFactory.proxyRideReservationManager(appModule, ContextFactory.proxyContext(appModule));
  }

  /**
   * Nothing here caches the result, and each call asks ContextFactory.proxyContext again. So the
   * application, AccountLoginManager, AccountLoginService and AccountScreen are not guaranteed
   * to share one UnifiedProfileListener.
   */
  private UnifiedProfileListener unifiedProfileHelper() {
    return UnifiedProfileFactory.proxyUnifiedProfile(appModule, ContextFactory.proxyContext(appModule));
  }

  /**
   * Reads the parent's provider fields directly and caches nothing itself, so every gamification
   * screen shares the parent's repository, navigator and analytics.
   */
  private static final class GamificationComponentImpl implements GamificationComponent {

    /**
     * The parent whose provider fields every method below reads.
     */
    private final DaggerAppComponent appComponent;

    private final GamificationComponentImpl self = this;

    private GamificationComponentImpl(DaggerAppComponent componentData) {
      appComponent = componentData;
    }

    /**
     * Label provider, gamification repository and analytics; each activity method below sets these
     * three first, then its own field.
     */
    private GamificationBaseActivity injectGamificationBaseActivity(GamificationBaseActivity instance) {
      ActivityBinder.bindLabelProvider(instance, appComponent.globalDesignProvider.get());
      GamificationBaseActivityInjector.injectGamificationRepository(instance, appComponent.gamificationRepositoryProvider.get());
      GamificationBaseActivityInjector.injectAnalyticsManager(instance, appComponent.analyticsProvider.get());
      return instance;
    }

    /**
     * AliasFragment receives the gamification repository and analytics only.
     */
    private AliasFragment injectAliasFragment(AliasFragment instance) {
      AliasFragmentInjector.injectGamificationRepository(instance, appComponent.gamificationRepositoryProvider.get());
      AliasFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsProvider.get());
      return instance;
    }

    /**
     * The three shared activity values first, then the navigator from the parent's cached helper.
     */
    private GameMenuActivity injectGameMenu(
            GameMenuActivity activity) {
      ActivityBinder.bindLabelProvider(activity, appComponent.globalDesignProvider.get());
      GamificationBaseActivityInjector.injectGamificationRepository(activity, appComponent.gamificationRepositoryProvider.get());
      GamificationBaseActivityInjector.injectAnalyticsManager(activity, appComponent.analyticsProvider.get());
      GameMenuActivityInjector.injectNavigationHelper(activity, appComponent.helperProvider.get());
      return activity;
    }

    /**
     * Same three shared values, then the cached navigator.
     */
    private GameNotificationsActivity injectGameNotifications(
            GameNotificationsActivity activity) {
      ActivityBinder.bindLabelProvider(activity, appComponent.globalDesignProvider.get());
      GamificationBaseActivityInjector.injectGamificationRepository(activity, appComponent.gamificationRepositoryProvider.get());
      GamificationBaseActivityInjector.injectAnalyticsManager(activity, appComponent.analyticsProvider.get());
      GameNotificationsActivityInjector.injectNavigationHelper(activity, appComponent.helperProvider.get());
      return activity;
    }

    /**
     * The personality question fragment receives only the gamification repository.
     */
    private PersonalityQuestionFragment injectPersonalityQuestionFragment(PersonalityQuestionFragment instance) {
      PersonalityQuestionFragmentInjector.injectRepository(instance, appComponent.gamificationRepositoryProvider.get());
      return instance;
    }

    /**
     * Same three shared activity values, then the cached navigator through injectHelper.
     */
    private PersonalityQuizResultActivity injectPersonalityQuizResult(PersonalityQuizResultActivity activity) {
      ActivityBinder.bindLabelProvider(activity, appComponent.globalDesignProvider.get());
      GamificationBaseActivityInjector.injectGamificationRepository(activity, appComponent.gamificationRepositoryProvider.get());
      GamificationBaseActivityInjector.injectAnalyticsManager(activity, appComponent.analyticsProvider.get());
      PersonalityQuizResultInjector.injectHelper(activity, appComponent.helperProvider.get());
      return activity;
    }

    /**
     * Repository then analytics for the single answer question fragment.
     */
    private SingleAnswerQuestionFragment injectSingleAnswerQuestionFragment(SingleAnswerQuestionFragment instance) {
      SingleAnswerQuestionFragmentInjector.injectRepository(instance, appComponent.gamificationRepositoryProvider.get());
      SingleAnswerQuestionFragmentInjector.injectAnalytics(instance, appComponent.analyticsProvider.get());
      return instance;
    }

    /**
     * Same three shared activity values, then the cached navigator.
     */
    private TriviaHomeActivity injectTriviaHome(TriviaHomeActivity activity) {
      ActivityBinder.bindLabelProvider(activity, appComponent.globalDesignProvider.get());
      GamificationBaseActivityInjector.injectGamificationRepository(activity, appComponent.gamificationRepositoryProvider.get());
      GamificationBaseActivityInjector.injectAnalyticsManager(activity, appComponent.analyticsProvider.get());
      TriviaHomeActivityInjector.injectHelper(activity, appComponent.helperProvider.get());
      return activity;
    }

    /**
     * The BaseFragment base fields come first, then the fragment's own repository, helper and
     * analytics manager.
     */
    private UniversalPlayFragment injectUniversalPlayFragment(UniversalPlayFragment instance) {
      FragmentInjector.injectCoreDataLayerFacade(instance, appComponent.coreDataProvider.get());
      FragmentInjector.injectUprContentProvider(instance, appComponent.localizationProvider.get());
      FragmentInjector.injectAnalyticsTracker(instance, appComponent.analyticsProvider.get());
      FragmentInjector.injectUprLocationManager(instance, appComponent.locationProvider.get());
      UniversalPlayFragmentInjector.injectGamificationRepository(instance, appComponent.gamificationRepositoryProvider.get());
      UniversalPlayFragmentInjector.injectHelper(instance, appComponent.helperProvider.get());
      // Analytics is read twice from the same DoubleCheck provider, once for the base tracker and
      // once for the analytics manager, so both hold one object.
      UniversalPlayFragmentInjector.injectAnalyticsManager(instance, appComponent.analyticsProvider.get());
      return instance;
    }

    @Override
    public void injectGameMenuActivity(GameMenuActivity activity) {
      // Forwards to injectGameMenu.
      injectGameMenu(activity);
    }

    @Override
    public void injectTriviaQuestionActivity(
            AliasFragment instance) {
      // Despite the method name, the argument is an AliasFragment, routed to injectAliasFragment.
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
      // The argument is a PersonalityQuestionFragment, routed to
      // injectPersonalityQuestionFragment.
      injectPersonalityQuestionFragment(instance);
    }

    @Override
    public void injectInteractiveDetailFragment(
            UniversalPlayFragment instance) {
      // The argument is a UniversalPlayFragment, routed to injectUniversalPlayFragment.
      injectUniversalPlayFragment(instance);
    }

    @Override
    public void injectTriviaQuestionsFragment(
            SingleAnswerQuestionFragment instance) {
      // The argument is a SingleAnswerQuestionFragment, routed to
      // injectSingleAnswerQuestionFragment.
      injectSingleAnswerQuestionFragment(instance);
    }

    @Override
    public void injectGameBaseFragment(
            GamificationBaseActivity instance) {
      // The argument is a GamificationBaseActivity, routed to injectGamificationBaseActivity.
      injectGamificationBaseActivity(instance);
    }
    @Override
    public void injectGameNotificationsActivity(
            GameNotificationsActivity activity) {
      // Forwards to injectGameNotifications.
      injectGameNotifications(activity);
    }

  }

  /**
   * Its only job is to inject the parent's cached LabelProvider into a DesignActivity.
   */
  private final static class GlobalDesignComponentImpl implements Injector {

    private final GlobalDesignComponentImpl self = this;

    /**
     * The parent whose cached globalDesignProvider is read on each injection.
     */
    private final DaggerAppComponent appComponent;

    private GlobalDesignComponentImpl(DaggerAppComponent componentData) {
      appComponent = componentData;
    }

    private DesignActivity injectDesignActivity(DesignActivity instance) {
      // Reads the parent's DoubleCheck cache, so every DesignActivity gets the same LabelProvider.
      ActivityBinder.bindLabelProvider(instance, appComponent.globalDesignProvider.get());
      return instance;
    }

    @Override
    public void inject(DesignActivity designActivity) {
      injectDesignActivity(designActivity);
    }

  }

  /**
   * Reads the parent's ride reservation provider fields directly and holds no caches of its own.
   */
  private final static class RideReservationComponentImpl implements AppInjector {

    private final RideReservationComponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private RideReservationComponentImpl(DaggerAppComponent componentData) {
      appComponent = componentData;
    }

    /**
     * Order: label provider, Localizer as first listener, Marker2 as second, the repository as
     * network client, ContentLauncher as third.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      ActivityBinder.bindLabelProvider(instance, appComponent.globalDesignProvider.get());
      BaseBindings.setFirstListener(instance, appComponent.reservationInterfaceProvider.get());
      BaseBindings.setSecondListener(instance, appComponent.reservationStatusProvider.get());
      BaseBindings.setNetworkClient(instance, appComponent.reservationApiProvider.get());
      BaseBindings.setThirdListener(instance, appComponent.reservationServiceProvider.get());
      return instance;
    }

    /**
     * The fragment gets the first and second listeners and the network client, but no third
     * listener or label provider.
     */
    private com.solranex.ridereservation.ui.base.BaseFragment injectBaseFragment(com.solranex.ridereservation.ui.base.BaseFragment instance) {
      SecondaryBaseBindings.setFirstListener(instance, appComponent.reservationInterfaceProvider.get());
      SecondaryBaseBindings.setSecondListener(instance, appComponent.reservationStatusProvider.get());
      SecondaryBaseBindings.setNetworkClient(instance, appComponent.reservationApiProvider.get());
      return instance;
    }

    /**
     * Only the reservation repository is set on the manager it is handed. It comes from the
     * parent's DoubleCheck cache.
     */
    private EntitlementManager injectPQReservationManager(EntitlementManager instance) {
      // The repository read here is the same cached object the activities and fragments receive.
      com.solranex.ridereservation.ReservationBinder.bind(instance, appComponent.reservationApiProvider.get());
      return instance;
    }

    @Override
    public void injectBase(com.solranex.ridereservation.ui.base.BaseFragment base) {
      // Forwards to injectBaseFragment for the ride reservation fragment type, not the app's
      // global BaseFragment.
      injectBaseFragment(base);
    }

    @Override
    public void injectBaseView(BaseActivity baseView) {
      // Forwards to injectBaseActivity.
      injectBaseActivity(baseView);
    }

    @Override
    public void injectScreen(EntitlementManager screen) {
      // Forwards to injectPQReservationManager.
      injectPQReservationManager(screen);
    }

  }

  /**
   * Only the AppModule can be supplied; the other three modules are created with their no-argument
   * constructors in build.
   */
  public static final class Builder {

    /**
     * Required; build fails if this is still null.
     */
    private AppModule appModule;

    private LocalizationModule localizationModule;

    /**
     * No setter exists for this field, so build always supplies it.
     */
    private DatabaseModule rideReservationDatabaseModule;

    private GameHubModule gamehubModule;

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule was never set, before any default module is
      // made.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // On the first build these are null and get defaults; a second build on the same Builder
      // reuses the modules made by the first.
      if (localizationModule == null) {
        this.localizationModule = new LocalizationModule();
      }
      if (rideReservationDatabaseModule == null) {
        this.rideReservationDatabaseModule = new DatabaseModule();
      }
     if(gamehubModule == null){
        this.gamehubModule = new GameHubModule();
      }
      // Each call returns a new component with its own caches, even on the same Builder.
      return new DaggerAppComponent(appModule, localizationModule, rideReservationDatabaseModule, gamehubModule);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with NullPointerException, so the failure surfaces here rather than
      // in build; returns this for chaining.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

}

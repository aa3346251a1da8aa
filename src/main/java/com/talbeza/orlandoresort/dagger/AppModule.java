/*
 * Supplies the objects the dependency graph hands out: each provide method builds or fetches one
 * binding, and the matching factory class calls it and rejects null. Several bindings feed others:
 * LocalizedStrings flows into the core data layer, which in turn feeds the location manager,
 * analytics and the ride reservation client. The context stored by the constructor is exposed
 * through getContext as the graph's Context binding, and it is also used directly by the
 * localization adapter and by the core data setup.
 */
package com.talbeza.orlandoresort.dagger;

import android.content.Context;

import com.talbeza.orlandoresort.analytics.AnalyticsSessionImpl;
import com.talbeza.orlandoresort.analytics.AppAnalyticsConfig;
import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileListener;
import com.talbeza.orlandoresort.analytics.unifiedprofile.UnifiedProfileManager;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.DefaultFeatureToggle;
import com.talbeza.orlandoresort.config.FeatureToggle;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeContentProvider;
import com.talbeza.orlandoresort.coredatalayer.BrandLocalizationConfig;
import com.talbeza.orlandoresort.coredatalayer.CoreDataSource;
import com.talbeza.orlandoresort.coredatalayer.OptionalStringConfig;
import com.talbeza.orlandoresort.localization.AppLocalizationContextProvider;
import com.talbeza.orlandoresort.network.onboarding.OnBoardingRepository;
import com.talbeza.orlandoresort.ridereservation.ReservationFacadeAdapter;
import com.talbeza.orlandoresort.ridereservation.ReservationNavigator;
import com.talbeza.orlandoresort.ridereservation.ReservationStringProvider;
import com.talbeza.orlandoresort.ridereservation.RideReservationSettings;
import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.solranex.analytics.AnalyticsManager;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.globaldesign.LabelProvider;
import com.solranex.ridereservation.EntitlementManager;
import com.solranex.ridereservation.ReservationPlaceholder;
import com.solranex.ridereservation.interfaces.ParkConfig;
import com.solranex.ridereservation.interfaces.ContentLauncher;
import com.solranex.ridereservation.interfaces.Localizer;
import com.solranex.ridereservation.interfaces.Marker2;
import com.solranex.uprlocalization.LocalizedStrings;
import com.solranex.uprlocalization.common.LocalizationConfig;
import com.solranex.uprlocalization.common.LocalizationContextProvider;

import kotlin.Unit;

public class AppModule {

    /**
     * When AppComponentHolder builds the module, this is the application context if the holder was
     * first reached from an Activity; otherwise it is whatever context that first call passed.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    FeatureToggle provideConfig() {
        return new DefaultFeatureToggle();
    }

    LocalizationConfig provideCommonLocalization() {
        return new BrandLocalizationConfig();
    }

    LocalizationContextProvider provideLocalizationAdapter() {
        return new AppLocalizationContextProvider(context);
    }

    /**
     * Uses the context parameter, which shadows the field, so the value comes from the graph's
     * Context binding; AppConfig.resolve receives a ValueProvider whose getValue builds a
     * UnifiedProfileManager, and whatever resolve returns becomes the binding.
     */
    UnifiedProfileListener provideUnifiedProfile(Context context) {
        return AppConfig.resolve(new ValueProvider<UnifiedProfileListener>() {
            @Override
            public UnifiedProfileListener getValue() {
                return new UnifiedProfileManager(context);
            }
        });
    }

    LabelProvider provideTheme(LocalizedStrings localizedStrings) {
        return new ThemeContentProvider(localizedStrings);
    }

    LocationManager2 provideLocationManager(CoreDataLayer coreData) {
        return new LocationManager2(coreData);
    }

    /**
     * Wraps the location manager in an AnalyticsSessionImpl and the strings and core data in an
     * AppAnalyticsConfig, then lets the shared AnalyticsManager.INSTANCE build the tracker from
     * those two objects.
     */
    AnalyticsTracker provideAnalytics(LocationManager2 locationManager, LocalizedStrings localizedStrings, CoreDataLayer coreData) {
        return AnalyticsManager.INSTANCE.createTracker(
                new AnalyticsSessionImpl(locationManager),
                new AppAnalyticsConfig(
                        localizedStrings,
                        coreData
                ));
    }

    CoreDataLayer provideCoreDataLayer(LocalizedStrings strings) {
        // Obtains the layer through its companion getInstance, passing a source built from the
        // localized strings, an OptionalStringConfig, and Unit.INSTANCE as the last argument.
        CoreDataLayer dataLayer = CoreDataLayer.Companion.getInstance(
                new CoreDataSource(strings),
                new OptionalStringConfig(),
                Unit.INSTANCE);
        // initialize runs with the module's stored context on every call of this method, before
        // the layer is returned, so consumers receive a layer on which initialize has already run.
        dataLayer.initialize(context);
        return dataLayer;
    }

    Marker2 provideRideReservationClient(CoreDataLayer coreDataLayer) {
        return new ReservationFacadeAdapter(coreDataLayer);
    }

    Localizer provideRideReservationRepository(LocalizedStrings strings) {
        return new ReservationStringProvider(strings);
    }

    OnBoardingRepository provideOnBoardingRepository() {
        return new OnBoardingRepository();
    }

    ParkConfig provideRideReservationCache() {
        return new RideReservationSettings();
    }

    /**
     * Takes its context from the graph parameter rather than the field, and returns whatever
     * EntitlementManager's companion getInstance gives for that context.
     */
    EntitlementManager provideRideReservationManager(Context context) {
        return EntitlementManager.Companion.getInstance(context);
    }

    ContentLauncher provideRideReservationPolicy() {
        return new ReservationNavigator();
    }

    ReservationPlaceholder provideRideReservationConfig() {
        return new ReservationPlaceholder();
    }

}

/*
 * Builds the AnalyticsTracker binding by asking AppModule.provideAnalytics for a tracker. On each
 * get it pulls a fresh value from each of its three providers, in the order location, localized
 * strings, core data, then hands them to the static proxyAnalytics, which callers can also use
 * directly with values they already hold. A null from the module makes Dagger's Preconditions
 * throw rather than pass null to a consumer.
 */
package com.talbeza.orlandoresort.dagger;

import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.uprlocalization.LocalizedStrings;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Provider<AnalyticsTracker> {
    private final AppModule module;

    private final Provider<LocationManager2> locationProvider;

    private final Provider<LocalizedStrings> localizationProvider;

    private final Provider<CoreDataLayer> coreDataProvider;

    public AnalyticsFactory(AppModule module,
                            Provider<LocationManager2> locationProvider,
                            Provider<LocalizedStrings> localizationProvider,
                            Provider<CoreDataLayer> coreDataProvider) {
        this.module = module;
        this.locationProvider = locationProvider;
        this.localizationProvider = localizationProvider;
        this.coreDataProvider = coreDataProvider;
    }

    @Override
    public AnalyticsTracker get() {
        // The three get calls run left to right, so the location manager is resolved before the
        // strings and the core data; nothing is cached here, so each call of this method asks all
        // three providers again.
        return proxyAnalytics(module, locationProvider.get(), localizationProvider.get(), coreDataProvider.get());
    }

    public static AnalyticsFactory create(AppModule module,
                                          Provider<LocationManager2> locationProvider, Provider<LocalizedStrings> localizationProvider, Provider<CoreDataLayer> coreDataProvider) {
        return new AnalyticsFactory(module, locationProvider, localizationProvider, coreDataProvider);
    }

    public static AnalyticsTracker proxyAnalytics(AppModule instance,
                                                  LocationManager2 location, LocalizedStrings localizedStrings, CoreDataLayer coreDataLayer) {
        return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(location, localizedStrings, coreDataLayer));
    }
}

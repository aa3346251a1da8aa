/*
 * Supplies LocationManager2 by taking a CoreDataLayer from its provider and passing it to
 * AppModule.provideLocationManager, which wraps it in a new LocationManager2. Nothing here caches
 * the result, so each get asks the core data provider again and builds a separate manager.
 */
package com.talbeza.orlandoresort.dagger;

import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.solranex.coredatalayer.CoreDataLayer;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationManagerFactory implements Provider<LocationManager2> {
    private final AppModule module;

    private final Provider<CoreDataLayer> coreDataProvider;

    public LocationManagerFactory(AppModule module,
                                  Provider<CoreDataLayer> coreDataProvider) {
        this.module = module;
        this.coreDataProvider = coreDataProvider;
    }

    @Override
    public LocationManager2 get() {
        return proxyLocationManager(module, coreDataProvider.get());
    }

    public static LocationManagerFactory create(AppModule module,
                                                Provider<CoreDataLayer> coreDataProvider) {
        return new LocationManagerFactory(module, coreDataProvider);
    }

    /**
     * Callers that already hold a core data layer can use this static form to skip the provider;
     * the null check still applies.
     */
    public static LocationManager2 proxyLocationManager(AppModule instance,
                                                        CoreDataLayer coreData) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(coreData));
    }
}

package com.talbeza.orlandoresort.dagger;

import com.solranex.ridereservation.interfaces.AppConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppConfig binding; each get makes a new RideReservationSettings, and nothing is cached here.
 */
public final class RideReservationCacheFactory implements Provider<AppConfig> {
    private final AppModule module;

    public RideReservationCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppConfig get() {
        return proxyRideReservationCache(module);
    }

    public static RideReservationCacheFactory create(AppModule module) {
        return new RideReservationCacheFactory(module);
    }

    public static AppConfig proxyRideReservationCache(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRideReservationCache());
    }
}

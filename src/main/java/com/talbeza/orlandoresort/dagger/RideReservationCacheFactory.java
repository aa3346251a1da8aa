/*
 * Maps the ParkConfig interface to the module's provideRideReservationCache, which takes no inputs
 * besides the module itself, and passes the result through Dagger's null check so that a null
 * return throws at the point of request.
 */
package com.talbeza.orlandoresort.dagger;

import com.solranex.ridereservation.interfaces.ParkConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ParkConfig binding; each get makes a new RideReservationSettings, and nothing is cached here.
 */
public final class RideReservationCacheFactory implements Provider<ParkConfig> {
    private final AppModule module;

    public RideReservationCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ParkConfig get() {
        return proxyRideReservationCache(module);
    }

    public static RideReservationCacheFactory create(AppModule module) {
        return new RideReservationCacheFactory(module);
    }

    /**
     * Can be called without a factory instance when only the module is at hand.
     */
    public static ParkConfig proxyRideReservationCache(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRideReservationCache());
    }
}

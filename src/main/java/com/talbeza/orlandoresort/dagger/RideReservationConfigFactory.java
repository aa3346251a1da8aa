/*
 * Supplies the ReservationPlaceholder binding by calling AppModule.provideRideReservationConfig,
 * which creates a new ReservationPlaceholder with no arguments on each get; Dagger's null check
 * throws if the module returns null.
 */
package com.talbeza.orlandoresort.dagger;

import com.solranex.ridereservation.ReservationPlaceholder;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RideReservationConfigFactory implements Provider<ReservationPlaceholder> {
    private final AppModule module;

    public RideReservationConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ReservationPlaceholder get() {
        return proxyRideReservationConfig(module);
    }

    public static RideReservationConfigFactory create(AppModule module) {
        return new RideReservationConfigFactory(module);
    }

    /**
     * A static form for callers that hold the module but not a factory.
     */
    public static ReservationPlaceholder proxyRideReservationConfig(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRideReservationConfig());
    }
}

/*
 * Supplies the ContentLauncher binding: every get calls AppModule.provideRideReservationPolicy,
 * which builds a new ReservationNavigator, and Dagger's null check throws rather than letting a
 * null reach a consumer.
 */
package com.talbeza.orlandoresort.dagger;

import com.solranex.ridereservation.interfaces.ContentLauncher;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RideReservationPolicyFactory implements Provider<ContentLauncher> {
    private final AppModule module;

    public RideReservationPolicyFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ContentLauncher get() {
        return proxyRideReservationPolicy(module);
    }

    public static RideReservationPolicyFactory create(AppModule module) {
        return new RideReservationPolicyFactory(module);
    }

    /**
     * Usable without a factory instance when only the module is at hand.
     */
    public static ContentLauncher proxyRideReservationPolicy(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRideReservationPolicy());
    }
}

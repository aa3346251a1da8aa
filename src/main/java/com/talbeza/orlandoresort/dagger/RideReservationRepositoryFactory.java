/*
 * Supplies the Localizer binding by resolving LocalizedStrings from its provider and passing them
 * to AppModule.provideRideReservationRepository, which wraps them in a new
 * ReservationStringProvider. Each get repeats both steps, because nothing is cached here.
 */
package com.talbeza.orlandoresort.dagger;

import com.solranex.ridereservation.interfaces.Localizer;
import com.solranex.uprlocalization.LocalizedStrings;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RideReservationRepositoryFactory implements Provider<Localizer> {
    private final AppModule module;

    private final Provider<LocalizedStrings> localizationProvider;

    public RideReservationRepositoryFactory(AppModule module,
                                            Provider<LocalizedStrings> localizationProvider) {
        this.module = module;
        this.localizationProvider = localizationProvider;
    }

    @Override
    public Localizer get() {
        // The strings are fetched when get is called, not at construction, so a factory can exist
        // before the localization binding is able to produce a value.
        return proxyRideReservationRepository(module, localizationProvider.get());
    }

    public static RideReservationRepositoryFactory create(AppModule module,
                                                          Provider<LocalizedStrings> localizationProvider) {
        return new RideReservationRepositoryFactory(module, localizationProvider);
    }

    public static Localizer proxyRideReservationRepository(AppModule instance,
                                                           LocalizedStrings localizedStrings) {
        return Preconditions.checkNotNullFromProvides(instance.provideRideReservationRepository(localizedStrings));
    }
}

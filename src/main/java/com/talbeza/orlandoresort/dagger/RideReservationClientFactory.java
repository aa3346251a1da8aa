/*
 * Supplies the Marker2 binding by pulling a CoreDataLayer from its provider and handing it to
 * AppModule.provideRideReservationClient, which wraps it in a new ReservationFacadeAdapter.
 * Nothing is cached here, so every get asks the core data provider again and builds a new adapter.
 */
package com.talbeza.orlandoresort.dagger;

import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.ridereservation.interfaces.Marker2;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RideReservationClientFactory implements Provider<Marker2> {
    private final AppModule module;

    private final Provider<CoreDataLayer> coreDataProvider;

    public RideReservationClientFactory(AppModule module,
                                        Provider<CoreDataLayer> coreDataProvider) {
        this.module = module;
        this.coreDataProvider = coreDataProvider;
    }

    @Override
    public Marker2 get() {
        return proxyRideReservationClient(module, coreDataProvider.get());
    }

    public static RideReservationClientFactory create(AppModule module,
                                                      Provider<CoreDataLayer> coreDataProvider) {
        return new RideReservationClientFactory(module, coreDataProvider);
    }

    /**
     * Dagger's null check throws if the module returns null, so consumers never receive a null
     * Marker2 from this path.
     */
    public static Marker2 proxyRideReservationClient(AppModule instance,
                                                                   CoreDataLayer coreDataLayer) {
        return Preconditions.checkNotNullFromProvides(instance.provideRideReservationClient(coreDataLayer));
    }
}

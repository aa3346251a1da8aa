/*
 * Supplies EntitlementManager by resolving a Context from its provider and passing it to
 * AppModule.provideRideReservationManager, which returns whatever EntitlementManager's companion
 * getInstance gives for that context. Like UnifiedProfileFactory, it has no static create method,
 * so it is built through its constructor.
 */
package com.talbeza.orlandoresort.dagger;

import android.content.Context;

import com.solranex.ridereservation.EntitlementManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RideReservationManagerFactory implements Provider<EntitlementManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public RideReservationManagerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public EntitlementManager get() {
        return proxyRideReservationManager(module, contextProvider.get());
    }

    public static EntitlementManager proxyRideReservationManager(AppModule instance,
                                                                 Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideRideReservationManager(context));
    }
}

/*
 * Supplies a RideReservationDB when asked, in the Dagger factory style, by passing a Context taken
 * from another provider to DatabaseModule.provideDatabase.
 */
package com.solranex.ridereservation.di;

import android.content.Context;

import com.solranex.ridereservation.database.RideReservationDB;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideReservationDbFactory implements Provider<RideReservationDB> {
    private final DatabaseModule module;

    private final Provider<Context> contextProvider;

    public RideReservationDbFactory(
            DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RideReservationDbFactory create(
            DatabaseModule module, Provider<Context> contextProvider) {
        return new RideReservationDbFactory(module, contextProvider);
    }

    public static RideReservationDB provideDatabase(DatabaseModule instance, Context context) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns
        // null, so callers never receive a null database.
        return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
    }

    @Override
    public RideReservationDB get() {
        // Each call fetches a fresh Context from the provider. This factory keeps no instance, so
        // whether the database is reused depends on the module's provideDatabase.
        return provideDatabase(this.module, this.contextProvider.get());
    }
}

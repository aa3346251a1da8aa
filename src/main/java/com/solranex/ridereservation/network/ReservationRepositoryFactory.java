/*
 * Builds ReservationRepository objects for dependency injection from four providers: a content
 * launcher, park config, database and localizer. create stores the providers, and each get call
 * pulls a fresh value from every provider and passes them through newInstance to the repository
 * constructor. newInstance can also be called directly when the dependencies are already at hand.
 */
package com.solranex.ridereservation.network;

import com.solranex.ridereservation.database.RideReservationDB;
import com.solranex.ridereservation.interfaces.ParkConfig;
import com.solranex.ridereservation.interfaces.ContentLauncher;
import com.solranex.ridereservation.interfaces.Localizer;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so code holding it as a plain Provider gets Object from get,
 * and only this class's type exposes the ReservationRepository return.
 */
public final class ReservationRepositoryFactory implements Provider {
    private final Provider<ContentLauncher> contentLauncherProvider;

    private final Provider<ParkConfig> appConfigProvider;

    private final Provider<RideReservationDB> databaseProvider;

    private final Provider<Localizer> localizerProvider;

    public ReservationRepositoryFactory(Provider<ContentLauncher> contentLauncherProvider,
                                        Provider<ParkConfig> appConfigProvider,
                                        Provider<RideReservationDB> databaseProvider,
                                        Provider<Localizer> localizerProvider) {
        this.contentLauncherProvider = contentLauncherProvider;
        this.appConfigProvider = appConfigProvider;
        this.databaseProvider = databaseProvider;
        this.localizerProvider = localizerProvider;
    }

    public static ReservationRepositoryFactory create(Provider<ContentLauncher> contentLauncherProvider,
                                                      Provider<ParkConfig> appConfigProvider,
                                                      Provider<RideReservationDB> databaseProvider,
                                                      Provider<Localizer> localizerProvider) {
        return new ReservationRepositoryFactory(contentLauncherProvider, appConfigProvider, databaseProvider, localizerProvider);
    }

    public static ReservationRepository newInstance(ContentLauncher contentLauncher,
                                                    ParkConfig appConfig,
                                                    RideReservationDB database,
                                                    Localizer localizer) {
        return new ReservationRepository(contentLauncher, appConfig, database, localizer);
    }

    @Override
    public ReservationRepository get() {
        // Nothing is cached: every call asks each provider again and builds a new repository, so
        // any sharing depends on the providers themselves. Arguments are evaluated left to right,
        // so the providers are queried in constructor order.
        return newInstance(contentLauncherProvider.get(), appConfigProvider.get(), databaseProvider.get(), localizerProvider.get());
    }
}

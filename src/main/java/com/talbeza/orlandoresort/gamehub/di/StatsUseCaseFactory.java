/*
 * Creates the player stats loading use case from the remote player data source via the use-case
 * module. It throws NullPointerException if the module returns null.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource;
import com.talbeza.orlandoresort.gamehub.business.usecase.stats.LoadPlayerStats;
import dagger.internal.Preconditions;

public final class StatsUseCaseFactory {
  public static LoadPlayerStats provideStatsUseCase(UseCaseModule useCaseModule,
      PlayerRemoteDataSource repository) {
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideLoadPlayerStats(repository));
  }
}

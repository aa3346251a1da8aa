/*
 * Creates the use case that loads stats by PlayFab id, backed by the remote player data source,
 * through the use-case module. A null result throws NullPointerException.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.data.player.remote.PlayerRemoteDataSource;
import com.talbeza.orlandoresort.gamehub.business.usecase.stats.LoadStatsByPlayFabId;
import dagger.internal.Preconditions;

public final class StatsSummaryUseCaseFactory {
  public static LoadStatsByPlayFabId provideStatsSummaryUseCase(UseCaseModule useCaseModule,
      PlayerRemoteDataSource repository) {
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideLoadStatsByPlayFabId(repository));
  }
}

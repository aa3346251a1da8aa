/*
 * Builds the wearable sync use case from the player repository and the game data source, passed in
 * that order through the use-case module. A null result fails with NullPointerException.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource;
import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository;
import com.talbeza.orlandoresort.gamehub.business.usecase.wearables.WearableSync;
import dagger.internal.Preconditions;

public final class WearablesUseCaseFactory {
  public static WearableSync provideWearablesUseCase(
      UseCaseModule useCaseModule,
      PlayerRepository playerRepository,
      GameDataSource gameDataSource) {
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideWearableSync(playerRepository, gameDataSource));
  }
}

/*
 * Produces the game query use case by passing the core data layer to the use-case module. It fails
 * with NullPointerException if the module returns null.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameQueryUseCase;
import com.solranex.coredatalayer.CoreDataLayer;
import dagger.internal.Preconditions;

public final class GameUseCaseFactory {
  public static GameQueryUseCase provideGameUseCase(
      UseCaseModule useCaseModule,
      CoreDataLayer repository) {
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideLoadGameData(repository));
  }
}

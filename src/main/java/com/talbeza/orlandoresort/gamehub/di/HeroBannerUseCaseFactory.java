/*
 * Creates the hero banner use case from the localized strings and a game data source, passed to
 * the use-case module in that order. A null result throws NullPointerException.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource;
import com.talbeza.orlandoresort.gamehub.business.usecase.herobanner.HeroBannerUseCase;
import com.solranex.uprlocalization.LocalizedStrings;
import dagger.internal.Preconditions;

public final class HeroBannerUseCaseFactory {
  public static HeroBannerUseCase provideHeroBannerUseCase(UseCaseModule useCaseModule,
      LocalizedStrings strings, GameDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideHeroBannerUIData(strings, dataSource));
  }
}

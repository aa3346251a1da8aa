/*
 * Wires the landing page use case from six collaborators: player game bundles, player loading, the
 * hero banner, the auth card, player stats and the game card builder. The use-case module builds
 * it, and this method forwards the arguments unchanged and rejects a null result.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.usecase.game.PlayerGamesUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.herobanner.HeroBannerUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.login.AuthCardUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.GameCardBuilder;
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.LandingPageUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer;
import com.talbeza.orlandoresort.gamehub.business.usecase.stats.LoadPlayerStats;
import dagger.internal.Preconditions;

public final class LandingPageScreenUseCaseFactory {
  public static LandingPageUseCase provideLandingPageScreenUseCase(UseCaseModule useCaseModule,
      PlayerGamesUseCase loadGameBundles, LoadPlayer loadPlayer,
      HeroBannerUseCase heroBannerUseCase, AuthCardUseCase authCardUseCase,
      LoadPlayerStats loadPlayerStats, GameCardBuilder gameCardBuilderUseCase) {
    // The parameter named loadGameBundles is the PlayerGamesUseCase and goes first. Keep this
    // order aligned with the module method's parameters.
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideLandingPageInteractor(loadGameBundles, loadPlayer, heroBannerUseCase, authCardUseCase, loadPlayerStats, gameCardBuilderUseCase));
  }
}

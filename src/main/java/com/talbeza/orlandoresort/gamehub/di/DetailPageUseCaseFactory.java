/*
 * Assembles the game-detail page use case from seven collaborators: game updates and queries,
 * player loading, the auth card, stats by PlayFab id, page labels and the UI mapper. The use-case
 * module builds it, and this class forwards the arguments and null-checks the result.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameQueryUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameUpdatesUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.login.AuthCardUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.GameDetailPageUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.GameDetailsUiMapper;
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.PageLabelsUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer;
import com.talbeza.orlandoresort.gamehub.business.usecase.stats.LoadStatsByPlayFabId;
import dagger.internal.Preconditions;

public final class DetailPageUseCaseFactory {
  public static GameDetailPageUseCase provideDetailPageUseCase(UseCaseModule useCaseModule,
      GameUpdatesUseCase gameUpdatesUseCase, LoadPlayer loadPlayer, AuthCardUseCase authCardUseCase,
      LoadStatsByPlayFabId loadStatsByPlayFabId, PageLabelsUseCase pageLabelsUseCase,
      GameDetailsUiMapper gameDetailsUiMapper, GameQueryUseCase gameQueryUseCase) {
    // The argument order must match the module method's parameter order. checkNotNullFromProvides
    // throws NullPointerException when the module returns null, so a missing use case fails at
    // injection rather than later on the page.
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideDetailPageInteractor(gameUpdatesUseCase, loadPlayer, authCardUseCase, loadStatsByPlayFabId, pageLabelsUseCase, gameDetailsUiMapper, gameQueryUseCase));
  }
}

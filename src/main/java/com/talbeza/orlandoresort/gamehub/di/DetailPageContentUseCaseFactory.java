/*
 * Builds the game-detail UI mapper by handing the localized strings to the use-case module. A null
 * result from the module throws NullPointerException instead of being injected.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.GameDetailsUiMapper;
import com.solranex.uprlocalization.LocalizedStrings;
import dagger.internal.Preconditions;

public final class DetailPageContentUseCaseFactory {
  public static GameDetailsUiMapper provideDetailPageContentUseCase(UseCaseModule useCaseModule,
      LocalizedStrings strings) {
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideDetailPageUIData(strings));
  }
}

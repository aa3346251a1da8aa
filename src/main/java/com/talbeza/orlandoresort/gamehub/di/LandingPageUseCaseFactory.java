/*
 * Supplies the game card builder from the use-case module, which takes no inputs. A null return
 * throws NullPointerException.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.GameCardBuilder;
import dagger.internal.Preconditions;

public final class LandingPageUseCaseFactory {
  public static GameCardBuilder provideLandingPageUseCase(UseCaseModule useCaseModule) {
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideBuildGameCards());
  }
}

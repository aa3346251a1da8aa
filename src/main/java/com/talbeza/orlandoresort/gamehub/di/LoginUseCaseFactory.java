/*
 * Builds the authentication card use case from the feature toggle through the use-case module. It
 * throws NullPointerException if the module yields null.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.config.FeatureToggle;
import com.talbeza.orlandoresort.gamehub.business.usecase.login.AuthCardUseCase;
import dagger.internal.Preconditions;

public final class LoginUseCaseFactory {
  public static AuthCardUseCase provideLoginUseCase(UseCaseModule useCaseModule,
      FeatureToggle featureToggle) {
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideLoadAuthCard(featureToggle));
  }
}

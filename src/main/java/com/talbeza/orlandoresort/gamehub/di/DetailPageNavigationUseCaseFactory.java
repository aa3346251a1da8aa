/*
 * Obtains the detail-page label use case from the use-case module, passing it the localized
 * strings. A null return throws NullPointerException rather than reaching callers.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.PageLabelsUseCase;
import com.solranex.uprlocalization.LocalizedStrings;
import dagger.internal.Preconditions;

public final class DetailPageNavigationUseCaseFactory {
  public static PageLabelsUseCase provideDetailPageNavigationUseCase(UseCaseModule useCaseModule,
      LocalizedStrings strings) {
    return Preconditions.checkNotNullFromProvides(useCaseModule.provideLoadDetailLabels(strings));
  }
}
